/*
 * Reads or creates single XML cell elements by position, with mode 0 choosing the read and any
 * other mode an insert that returns the new element.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;

/**
 * Accessors for single XML cells
 */
public final class SingleXmlCellsAccessor implements Function {

    public final CTSingleXmlCellsImpl target;
    public final int mode;

    public SingleXmlCellsAccessor(CTSingleXmlCellsImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        // A null or non-Integer index fails here, before the container is touched.
        int the = (Integer)index;
        return switch (mode) {
            case 0 -> target.getSingleXmlCellArray((int) the);
            // Inserting at an index moves the existing element there, and those after it, one
            // place later.
            default -> target.insertNewSingleXmlCell((int) the);
        };
    }
}

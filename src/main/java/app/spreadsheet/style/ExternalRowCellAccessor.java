/*
 * Reads or inserts a cell of an external row by zero-based index: mode 0 returns the existing cell
 * at that position, and any other mode inserts a new cell there and returns it.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl;

/**
 * Access to external row cells
 */
public final class ExternalRowCellAccessor implements Function {

    public final CTExternalRowImpl target;
    public final int mode;

    public ExternalRowCellAccessor(CTExternalRowImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        // A null or non-Integer argument fails here, before the row is touched.
        int the = (Integer) index;
        return switch (mode) {
            case 0 -> target.getCellArray((int) the);
            default -> target.insertNewCell((int) the);
        };
    }
}

/*
 * Reads or inserts rows in sheet data by zero-based index, with mode 0 selecting the read and any
 * other mode the insert.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;

/**
 * Operations on sheet data row elements
 */
public final class SheetDataRowAccessor implements Function {

    public final CTSheetDataImpl target;
    public final int mode;

    public SheetDataRowAccessor(CTSheetDataImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        int the = (Integer)index;
        return switch (mode) {
            // Rows are taken by position in the container, not by any row number stored on the
            // row.
            case 0 -> target.getRowArray((int) the);
            default -> target.insertNewRow((int) the);
        };
    }
}

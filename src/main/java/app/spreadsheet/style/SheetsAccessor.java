/*
 * Gets or adds sheet entries by zero-based position: mode 0 returns the existing sheet, and every
 * other mode inserts a new one there and returns it.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetsImpl;

/**
 * Access to sheet elements
 */
public final class SheetsAccessor implements Function {

    public final CTSheetsImpl target;
    public final int mode;

    public SheetsAccessor(CTSheetsImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        // Null or a non-Integer argument fails here with no sheet read or added.
        int the = (Integer) index;
        return switch (mode) {
            case 0 -> target.getSheetArray((int) the);
            default -> target.insertNewSheet((int) the);
        };
    }
}

/*
 * Returns the row at a zero-based index of external sheet data when mode is 0, and otherwise
 * inserts a fresh row at that index and returns the new row.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;

/**
 * Operations on external sheet data row elements
 */
public final class ExternalSheetDataRowAccessor implements Function {

    public final CTExternalSheetDataImpl target;
    public final int mode;

    public ExternalSheetDataRowAccessor(CTExternalSheetDataImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        // The argument must be a non-null Integer; null fails unboxing and any other type fails
        // the cast, both before the sheet data is read or changed.
        int the = (Integer)index;
        return switch (mode) {
            case 0 -> target.getRowArray((int) the);
            default -> target.insertNewRow((int) the);
        };
    }
}

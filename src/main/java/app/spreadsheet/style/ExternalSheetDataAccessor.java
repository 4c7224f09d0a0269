/*
 * Gets or adds sheet data elements in an external sheet data set by zero-based index, with the
 * operation fixed by the mode given at construction.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataSetImpl;

/**
 * Access to external sheet data elements
 */
public final class ExternalSheetDataAccessor implements Function {

    public final CTExternalSheetDataSetImpl target;
    public final int mode;

    public ExternalSheetDataAccessor(CTExternalSheetDataSetImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        int the = (Integer)index;
        return switch (mode) {
            // Mode 0 only reads; nothing in the set changes.
            case 0 -> target.getSheetDataArray((int) the);
            // Any mode other than 0, negatives included, inserts a new sheet data element at the
            // index and returns it, so the elements that were at or after it each move one
            // position along.
            default -> target.insertNewSheetData((int) the);
        };
    }
}

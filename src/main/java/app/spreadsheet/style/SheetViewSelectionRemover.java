/*
 * Removes one entry by zero-based index from a sheet view: mode 0 removes a plain selection, and
 * any other mode removes a pivot selection.
 */
package app.spreadsheet.style;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;

/**
 * Removal operation in sheet view selection
 */
public final class SheetViewSelectionRemover implements Consumer {

    public final CTSheetViewImpl target;
    public final int mode;

    public SheetViewSelectionRemover(CTSheetViewImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object index) {
        // A null or non-Integer index fails here, before anything is removed.
        int the = (Integer)index;
        switch (mode) {
            // Later selections move up one position after a removal.
            case 0 -> target.removeSelection((int) the);
            default -> target.removePivotSelection((int) the);
        }
    }
}

/*
 * Returns the number of selections in a sheet view when mode is 0, and the number of pivot
 * selections for any other mode, boxed as an Integer.
 */
package app.spreadsheet.style;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;

/**
 * Size counters for sheet view selection
 */
public final class SheetViewSelectionCounter implements Supplier {

    public final CTSheetViewImpl target;
    public final int mode;

    public SheetViewSelectionCounter(CTSheetViewImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object get() {
        // Counts are read at call time, so a value fetched before an insert or removal is stale
        // afterwards.
        return switch (mode) {
            case 0 -> target.sizeOfSelectionArray();
            default -> target.sizeOfPivotSelectionArray();
        };
    }
}

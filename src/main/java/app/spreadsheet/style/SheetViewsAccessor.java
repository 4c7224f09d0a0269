/*
 * Reads the sheet view at a zero-based index when mode is 0; any other mode inserts a new sheet
 * view at that position and returns it.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewsImpl;

/**
 * Access to elements in sheet views
 */
public final class SheetViewsAccessor implements Function {

    public final CTSheetViewsImpl target;
    public final int mode;

    public SheetViewsAccessor(CTSheetViewsImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        // The argument must be a non-null Integer, or the call fails before the sheet views
        // container is read or changed.
        int the = (Integer) index;
        return switch (mode) {
            case 0 -> target.getSheetViewArray((int) the);
            default -> target.insertNewSheetView((int) the);
        };
    }
}

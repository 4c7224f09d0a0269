/*
 * Gets the fill at a zero-based index when mode is 0; any other mode inserts a new fill at that
 * index and returns it instead.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFillsImpl;

/**
 * Operations on fill elements
 */
public final class FillsAccessor implements Function {

    public final CTFillsImpl target;
    public final int mode;

    public FillsAccessor(CTFillsImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        // Null or a non-Integer argument throws here, so no fill is read or inserted.
        int the = (Integer)index;
        return switch (mode) {
            case 0 -> target.getFillArray((int) the);
            default -> target.insertNewFill((int) the);
        };
    }
}

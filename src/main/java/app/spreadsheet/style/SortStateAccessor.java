/*
 * Returns the sort condition at a zero-based index when mode is 0, and otherwise inserts a new
 * sort condition at that index and returns it.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSortStateImpl;

/**
 * Access to sort state elements
 */
public final class SortStateAccessor implements Function {

    public final CTSortStateImpl target;
    public final int mode;

    public SortStateAccessor(CTSortStateImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        // The argument must be a non-null Integer; otherwise the call fails before the sort state
        // changes.
        int the = (Integer)index;
        return switch (mode) {
            case 0 -> target.getSortConditionArray((int) the);
            default -> target.insertNewSortCondition((int) the);
        };
    }
}

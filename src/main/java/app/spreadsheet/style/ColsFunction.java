/*
 * Wraps a cols element as a Function: apply unboxes an Integer index and, by the ordinal fixed at
 * construction, either reads the col at that index or inserts a new one there.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;

/** Gets or inserts a column at an index; the ordinal picks which one. */
public final class ColsFunction implements Function {

    public final int ordinal;
    public final CTColsImpl target;

    public ColsFunction(final CTColsImpl t, final int o) {
        super();
        ordinal = o;
        target = t;
    }

    @Override
    public final Object apply(final Object index) {
        final int idx = (Integer) index;
        final Object rval;
        switch (ordinal) {
            case 0:
                rval = target.getColArray(idx);
                break;
            // Any ordinal but 0 inserts a col.
            default:
                rval = target.insertNewCol(idx);
                break;
        }
        return rval;
    }
}

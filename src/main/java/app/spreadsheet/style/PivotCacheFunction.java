/*
 * Wraps a pivot caches element as a Function: apply unboxes an Integer index and, per the ordinal
 * fixed at construction, returns the pivot cache at that index or inserts a new one there.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;

/** Gets or inserts a pivot cache at an index; the ordinal picks which one. */
public final class PivotCacheFunction implements Function {

    public final int ordinal;
    public final CTPivotCachesImpl target;

    public PivotCacheFunction(final CTPivotCachesImpl t, final int o) {
        super();
        ordinal = o;
        target = t;
    }

    @Override
    public final Object apply(final Object index) {
        final int arg = (Integer) index;
        final Object rval;
        switch (ordinal) {
            case 0:
                rval = target.getPivotCacheArray(arg);
                break;
            // Any ordinal but 0, for example 1 or -1, inserts.
            default:
                rval = target.insertNewPivotCache(arg);
                break;
        }
        return rval;
    }
}

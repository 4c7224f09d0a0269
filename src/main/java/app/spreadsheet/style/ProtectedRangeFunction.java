/*
 * Wraps a protected ranges element as a Function: apply unboxes an Integer index and, per the
 * ordinal fixed at construction, returns the protected range at that index or inserts a new one
 * there.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;

/** Gets or inserts a protected range at an index; the ordinal picks which one. */
public final class ProtectedRangeFunction implements Function {

    public final int ordinal;
    public final CTProtectedRangesImpl target;

    public ProtectedRangeFunction(final CTProtectedRangesImpl t, final int o) {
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
                rval = target.getProtectedRangeArray(idx);
                break;
            // Any ordinal but 0 inserts a new protected range.
            default:
                rval = target.insertNewProtectedRange(idx);
                break;
        }
        return rval;
    }
}

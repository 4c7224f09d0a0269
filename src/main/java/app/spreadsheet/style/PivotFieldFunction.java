/*
 * Wraps a pivot fields element as a Function: apply unboxes an Integer index and, per the ordinal
 * fixed at construction, returns the pivot field at that index or inserts a new one there.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotFieldsImpl;

/** Gets or inserts a pivot field at an index; the ordinal picks which one. */
public final class PivotFieldFunction implements Function {

    public final int ordinal;
    public final CTPivotFieldsImpl target;

    public PivotFieldFunction(final CTPivotFieldsImpl t, final int o) {
        super();
        ordinal = o;
        target = t;
    }

    @Override
    public final Object apply(final Object index) {
        // A null index throws NullPointerException when unboxed.
        final int idx = (Integer) index;
        final Object rval;
        switch (ordinal) {
            case 0:
                rval = target.getPivotFieldArray(idx);
                break;
            default:
                rval = target.insertNewPivotField(idx);
                break;
        }
        return rval;
    }
}

/*
 * Wraps a controls element as a Function whose apply unboxes an Integer index and, according to
 * the ordinal set at construction, reads the control there or inserts a new one at that position.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;

/** Gets or inserts a control at an index; the ordinal picks which one. */
public final class ControlFunction implements Function {

    public final int ordinal;
    public final CTControlsImpl target;

    public ControlFunction(final CTControlsImpl t, final int o) {
        super();
        ordinal = o;
        target = t;
    }

    @Override
    public final Object apply(final Object index) {
        // A non-Integer index throws ClassCastException.
        final int idx = (Integer) index;
        final Object rval;
        switch (ordinal) {
            case 0:
                rval = target.getControlArray(idx);
                break;
            default:
                rval = target.insertNewControl(idx);
                break;
        }
        return rval;
    }
}

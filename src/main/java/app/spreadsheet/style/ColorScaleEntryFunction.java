/*
 * Wraps a color scale element as a Function: apply unboxes an Integer index and, by the ordinal
 * fixed at construction, reads or inserts a cfvo or color child at that index.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColorScaleImpl;

/** Gets or inserts a color scale entry at an index; the ordinal picks which one. */
public final class ColorScaleEntryFunction implements Function {

    public final int ordinal;
    public final CTColorScaleImpl target;

    public ColorScaleEntryFunction(final CTColorScaleImpl t, final int o) {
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
                rval = target.getCfvoArray(idx);
                break;
            case 1:
                rval = target.insertNewCfvo(idx);
                break;
            case 2:
                rval = target.getColorArray(idx);
                break;
            // Every ordinal except 0, 1 and 2, for example 3 or -1, inserts a color.
            default:
                rval = target.insertNewColor(idx);
                break;
        }
        return rval;
    }
}

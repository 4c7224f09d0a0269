/*
 * Wraps a color scale element as a BiConsumer that replaces the child at an Integer index with the
 * given value; the ordinal fixed at construction chooses the cfvo or the color array.
 */
package app.spreadsheet.style;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCfvo;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTColor;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColorScaleImpl;

/** Sets a color scale entry at an index; the ordinal picks which one. */
public final class ColorScaleEntrySetter implements BiConsumer {

    public final int ordinal;
    public final CTColorScaleImpl target;

    public ColorScaleEntrySetter(final CTColorScaleImpl t, final int o) {
        super();
        ordinal = o;
        target = t;
    }

    @Override
    public final void accept(final Object index, final Object value) {
        final int idx = (Integer) index;
        switch (ordinal) {
            case 0: {
                // The value is cast before the set call, so a value of the wrong type throws
                // ClassCastException and the target is left unchanged.
                final CTCfvo arg = (CTCfvo) value;
                target.setCfvoArray(idx, arg);
                break;
            }
            default: {
                final CTColor arg = (CTColor) value;
                target.setColorArray(idx, arg);
                break;
            }
        }
    }
}

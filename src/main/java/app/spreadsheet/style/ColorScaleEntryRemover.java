/*
 * Wraps a color scale element as a Consumer that removes the child at a given Integer index; the
 * ordinal fixed at construction chooses the cfvo or the color array.
 */
package app.spreadsheet.style;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColorScaleImpl;

/** Removes a color scale entry at an index; the ordinal picks which one. */
public final class ColorScaleEntryRemover implements Consumer {

    public final int ordinal;
    public final CTColorScaleImpl target;

    public ColorScaleEntryRemover(final CTColorScaleImpl t, final int o) {
        super();
        ordinal = o;
        target = t;
    }

    @Override
    public final void accept(final Object index) {
        final int idx = (Integer) index;
        switch (ordinal) {
            case 0:
                target.removeCfvo(idx);
                break;
            // Any ordinal but 0, such as 1 or 5, removes a color.
            default:
                target.removeColor(idx);
                break;
        }
    }
}

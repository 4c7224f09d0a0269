/*
 * Wraps a rich text run properties element as a Consumer: accept unboxes an Integer index and
 * removes the child at that index from the one property array chosen by the ordinal fixed at
 * construction.
 */
package app.spreadsheet.style;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;

/** Removes a rich text run property at an index; the ordinal picks which one. */
public final class RichTextPropertyRemover implements Consumer {

    public final int ordinal;
    public final CTRPrEltImpl target;

    public RichTextPropertyRemover(final CTRPrEltImpl t, final int o) {
        super();
        ordinal = o;
        target = t;
    }

    @Override
    public final void accept(final Object index) {
        // A null index throws NullPointerException on unboxing, before any removal.
        final int idx = (Integer) index;
        // Ordinals here are not interchangeable with the setter's or size supplier's: ordinal 6
        // removes outline, while the size supplier's 6 counts scheme and the setter's 6 sets i.
        switch (ordinal) {
            case 0:
                target.removeCharset(idx);
                break;
            case 1:
                target.removeStrike(idx);
                break;
            case 2:
                target.removeU(idx);
                break;
            case 3:
                target.removeColor(idx);
                break;
            case 4:
                target.removeCondense(idx);
                break;
            case 5:
                target.removeI(idx);
                break;
            case 6:
                target.removeOutline(idx);
                break;
            case 7:
                target.removeScheme(idx);
                break;
            case 8:
                target.removeB(idx);
                break;
            case 9:
                target.removeSz(idx);
                break;
            case 10:
                target.removeFamily(idx);
                break;
            case 11:
                target.removeRFont(idx);
                break;
            case 12:
                target.removeShadow(idx);
                break;
            case 13:
                target.removeExtend(idx);
                break;
            // Ordinal 14 and any other ordinal outside 0 to 13 remove a vertAlign.
            default:
                target.removeVertAlign(idx);
                break;
        }
    }
}

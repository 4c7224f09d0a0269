/*
 * Wraps a rich text run properties element as a Function: apply unboxes an Integer index and,
 * through the ordinal fixed at construction, either reads the child of one property kind at that
 * index or inserts a new child of that kind there. Reads and inserts for the same kind mostly sit
 * on adjacent ordinals, for example 1 reads charset and 2 inserts it, but outline and vertAlign do
 * not.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;

/** Gets or inserts a rich text run property at an index; the ordinal picks which one. */
public final class RichTextPropertyFunction implements Function {

    public final int ordinal;
    public final CTRPrEltImpl target;

    public RichTextPropertyFunction(final CTRPrEltImpl t, final int o) {
        super();
        ordinal = o;
        target = t;
    }

    @Override
    public final Object apply(final Object index) {
        // A null index throws NullPointerException here before any branch runs.
        final int idx = (Integer) index;
        final Object rval;
        // These ordinals follow this class's own table and are not shared with the remover, setter
        // or size supplier for the same element: ordinal 1 reads charset here but removes, sets or
        // counts strike there.
        switch (ordinal) {
            // Ordinal 0 reads outline, whose insert is ordinal 9.
            case 0:
                rval = target.getOutlineArray(idx);
                break;
            case 1:
                rval = target.getCharsetArray(idx);
                break;
            case 2:
                rval = target.insertNewCharset(idx);
                break;
            case 3:
                rval = target.getStrikeArray(idx);
                break;
            case 4:
                rval = target.insertNewStrike(idx);
                break;
            case 5:
                rval = target.getUArray(idx);
                break;
            case 6:
                rval = target.insertNewU(idx);
                break;
            case 7:
                rval = target.getColorArray(idx);
                break;
            case 8:
                rval = target.insertNewColor(idx);
                break;
            case 9:
                rval = target.insertNewOutline(idx);
                break;
            case 10:
                rval = target.getCondenseArray(idx);
                break;
            case 11:
                rval = target.insertNewCondense(idx);
                break;
            case 12:
                rval = target.getIArray(idx);
                break;
            case 13:
                rval = target.insertNewI(idx);
                break;
            case 14:
                rval = target.getSchemeArray(idx);
                break;
            case 15:
                rval = target.insertNewScheme(idx);
                break;
            case 16:
                rval = target.getBArray(idx);
                break;
            case 17:
                rval = target.insertNewB(idx);
                break;
            case 18:
                rval = target.getSzArray(idx);
                break;
            case 19:
                rval = target.insertNewSz(idx);
                break;
            case 20:
                rval = target.getFamilyArray(idx);
                break;
            case 21:
                rval = target.insertNewFamily(idx);
                break;
            // Ordinal 22 reads vertAlign; its insert is the default branch, so 29 and any other
            // ordinal outside 0 to 28, negative ones included, inserts a vertAlign.
            case 22:
                rval = target.getVertAlignArray(idx);
                break;
            case 23:
                rval = target.getRFontArray(idx);
                break;
            case 24:
                rval = target.insertNewRFont(idx);
                break;
            case 25:
                rval = target.getShadowArray(idx);
                break;
            case 26:
                rval = target.insertNewShadow(idx);
                break;
            case 27:
                rval = target.getExtendArray(idx);
                break;
            case 28:
                rval = target.insertNewExtend(idx);
                break;
            default:
                rval = target.insertNewVertAlign(idx);
                break;
        }
        return rval;
    }
}

/*
 * Wraps a rich text run properties element as a Supplier whose get returns, boxed as an Integer,
 * the current length of the one property array chosen by the ordinal fixed at construction;
 * nothing is cached, so each call re-reads the target.
 */
package app.spreadsheet.style;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;

/** Supplies the size of a rich text run property array; the ordinal picks which one. */
public final class RichTextPropertySizeSupplier implements Supplier {

    public final int ordinal;
    public final CTRPrEltImpl target;

    public RichTextPropertySizeSupplier(final CTRPrEltImpl t, final int o) {
        super();
        ordinal = o;
        target = t;
    }

    @Override
    public final Object get() {
        // Each int size is autoboxed into this Integer.
        final Integer rval;
        // Ordinals 6 to 8 differ from the remover: here 6 counts scheme, 7 counts b and 8 counts
        // outline, where the remover's 6, 7 and 8 remove outline, scheme and b.
        switch (ordinal) {
            case 0:
                rval = target.sizeOfCharsetArray();
                break;
            case 1:
                rval = target.sizeOfStrikeArray();
                break;
            case 2:
                rval = target.sizeOfUArray();
                break;
            case 3:
                rval = target.sizeOfColorArray();
                break;
            case 4:
                rval = target.sizeOfCondenseArray();
                break;
            case 5:
                rval = target.sizeOfIArray();
                break;
            case 6:
                rval = target.sizeOfSchemeArray();
                break;
            case 7:
                rval = target.sizeOfBArray();
                break;
            case 8:
                rval = target.sizeOfOutlineArray();
                break;
            case 9:
                rval = target.sizeOfSzArray();
                break;
            case 10:
                rval = target.sizeOfFamilyArray();
                break;
            case 11:
                rval = target.sizeOfRFontArray();
                break;
            case 12:
                rval = target.sizeOfShadowArray();
                break;
            case 13:
                rval = target.sizeOfExtendArray();
                break;
            // Ordinal 14 and any ordinal outside 0 to 13, negative ones included, count vertAlign.
            default:
                rval = target.sizeOfVertAlignArray();
                break;
        }
        return rval;
    }
}

/*
 * Wraps a rich text run properties element as a BiConsumer: accept unboxes an Integer index, casts
 * the value to the type the chosen property expects, and replaces the child at that index in the
 * one property array that the ordinal fixed at construction selects. Several properties share a
 * value type, such as CTBooleanProperty for strike, outline, condense, i, b, shadow and extend,
 * and CTIntProperty for charset and family.
 */
package app.spreadsheet.style;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBooleanProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTColor;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontScheme;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontSize;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTIntProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTUnderlineProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTVerticalAlignFontProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;

/** Sets a rich text run property at an index; the ordinal picks which one. */
public final class RichTextPropertySetter implements BiConsumer {

    public final int ordinal;
    public final CTRPrEltImpl target;

    public RichTextPropertySetter(final CTRPrEltImpl t, final int o) {
        super();
        ordinal = o;
        target = t;
    }

    @Override
    public final void accept(final Object index, final Object value) {
        // A null index fails here with NullPointerException before the value is cast.
        final int idx = (Integer) index;
        // This ordinal table differs from the remover's and size supplier's: ordinal 2 sets
        // outline here but removes or counts the u array there, and ordinal 13 sets vertAlign
        // while those two use 13 for extend.
        switch (ordinal) {
            case 0: {
                // Each cast runs before its set call, so a value of the wrong type throws
                // ClassCastException and nothing is written.
                final CTIntProperty arg = (CTIntProperty) value;
                target.setCharsetArray(idx, arg);
                break;
            }
            case 1: {
                // Because the boolean properties share CTBooleanProperty, a wrong ordinal with a
                // boolean value is not caught by the cast: ordinal 1 with a value meant for b
                // still lands in strike.
                final CTBooleanProperty arg = (CTBooleanProperty) value;
                target.setStrikeArray(idx, arg);
                break;
            }
            case 2: {
                final CTBooleanProperty arg = (CTBooleanProperty) value;
                target.setOutlineArray(idx, arg);
                break;
            }
            case 3: {
                final CTUnderlineProperty arg = (CTUnderlineProperty) value;
                target.setUArray(idx, arg);
                break;
            }
            case 4: {
                final CTColor arg = (CTColor) value;
                target.setColorArray(idx, arg);
                break;
            }
            case 5: {
                final CTBooleanProperty arg = (CTBooleanProperty) value;
                target.setCondenseArray(idx, arg);
                break;
            }
            case 6: {
                final CTBooleanProperty arg = (CTBooleanProperty) value;
                target.setIArray(idx, arg);
                break;
            }
            case 7: {
                final CTFontScheme arg = (CTFontScheme) value;
                target.setSchemeArray(idx, arg);
                break;
            }
            case 8: {
                final CTBooleanProperty arg = (CTBooleanProperty) value;
                target.setBArray(idx, arg);
                break;
            }
            case 9: {
                final CTFontSize arg = (CTFontSize) value;
                target.setSzArray(idx, arg);
                break;
            }
            case 10: {
                final CTIntProperty arg = (CTIntProperty) value;
                target.setFamilyArray(idx, arg);
                break;
            }
            case 11: {
                final CTFontName arg = (CTFontName) value;
                target.setRFontArray(idx, arg);
                break;
            }
            case 12: {
                final CTBooleanProperty arg = (CTBooleanProperty) value;
                target.setShadowArray(idx, arg);
                break;
            }
            case 13: {
                final CTVerticalAlignFontProperty arg = (CTVerticalAlignFontProperty) value;
                target.setVertAlignArray(idx, arg);
                break;
            }
            // Ordinal 14 and every ordinal outside 0 to 13 set extend.
            default: {
                final CTBooleanProperty arg = (CTBooleanProperty) value;
                target.setExtendArray(idx, arg);
                break;
            }
        }
    }
}

/*
 * Replaces the element at a zero-based index of one font child property with a given value, both
 * property and mode fixed at construction. Each accept call unboxes the index, casts the value to
 * the schema type that property uses and passes both to the font's array setter.
 */
package app.spreadsheet.style;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBooleanProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTColor;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontFamily;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontScheme;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontSize;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTIntProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTUnderlineProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTVerticalAlignFontProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;

/**
 * Setter operations for font properties
 */
public final class FontPropertySetter implements BiConsumer {

    /**
     * Font whose property elements are replaced; it is not changed unless both casts in accept
     * succeed.
     */
    public final CTFontImpl target;
    /**
     * Property selector for accept; its numbering is not shared with the other font property
     * classes, for example underline is 2 here but 0 in the accessor.
     */
    public final int mode;

    public FontPropertySetter(CTFontImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object index, Object value) {
        // Unboxing happens before the value cast, so a null index fails even when the value is
        // valid.
        int the = (Integer)index;
        // A value of the wrong schema type throws ClassCastException before the font changes.
        // Italic, condense, bold, strike, outline, extend and shadow all take a boolean property,
        // so a boolean value given under the wrong one of those modes passes the cast and lands on
        // another property. Mode 13 sets extend and every mode from 14 up, or below 0, sets
        // shadow, the reverse of the counter, where 13 counts shadow and the default counts
        // extend.
        switch (mode) {
            case 0 -> { CTBooleanProperty v = (CTBooleanProperty) value; target.setIArray((int) the, v); }
            case 1 -> { CTFontSize v = (CTFontSize) value; target.setSzArray((int) the, v); }
            case 2 -> { CTUnderlineProperty v = (CTUnderlineProperty) value; target.setUArray((int) the, v); }
            case 3 -> { CTBooleanProperty v = (CTBooleanProperty) value; target.setCondenseArray((int) the, v); }
            case 4 -> { CTFontName v = (CTFontName) value; target.setNameArray((int) the, v); }
            case 5 -> { CTBooleanProperty v = (CTBooleanProperty) value; target.setBArray((int) the, v); }
            case 6 -> { CTColor v = (CTColor) value; target.setColorArray((int) the, v); }
            case 7 -> { CTFontScheme v = (CTFontScheme) value; target.setSchemeArray((int) the, v); }
            case 8 -> { CTFontFamily v = (CTFontFamily) value; target.setFamilyArray((int) the, v); }
            case 9 -> { CTBooleanProperty v = (CTBooleanProperty) value; target.setStrikeArray((int) the, v); }
            case 10 -> { CTVerticalAlignFontProperty v = (CTVerticalAlignFontProperty) value; target.setVertAlignArray((int) the, v); }
            case 11 -> { CTIntProperty v = (CTIntProperty) value; target.setCharsetArray((int) the, v); }
            case 12 -> { CTBooleanProperty v = (CTBooleanProperty) value; target.setOutlineArray((int) the, v); }
            case 13 -> { CTBooleanProperty v = (CTBooleanProperty) value; target.setExtendArray((int) the, v); }
            default -> { CTBooleanProperty v = (CTBooleanProperty) value; target.setShadowArray((int) the, v); }
        };
    }
}

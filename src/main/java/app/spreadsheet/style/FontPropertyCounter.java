/*
 * Reports how many elements of one font child property a font holds, with the property fixed by
 * the mode given at construction; the int count comes back boxed as an Integer.
 */
package app.spreadsheet.style;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;

/**
 * Size getters for font properties
 */
public final class FontPropertyCounter implements Supplier {

    public final CTFontImpl target;
    public final int mode;

    public FontPropertyCounter(CTFontImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object get() {
        // Numbering here differs from the accessor, remover and setter: underline is 8 here, 6 in
        // the remover and 2 in the setter. Any mode above 13 or below 0 returns the extend count,
        // so a count of 0 there does not prove the mode was valid.
        return switch (mode) {
            case 0 -> target.sizeOfIArray();
            case 1 -> target.sizeOfSzArray();
            case 2 -> target.sizeOfCondenseArray();
            case 3 -> target.sizeOfNameArray();
            case 4 -> target.sizeOfBArray();
            case 5 -> target.sizeOfColorArray();
            case 6 -> target.sizeOfSchemeArray();
            case 7 -> target.sizeOfFamilyArray();
            case 8 -> target.sizeOfUArray();
            case 9 -> target.sizeOfStrikeArray();
            case 10 -> target.sizeOfVertAlignArray();
            case 11 -> target.sizeOfCharsetArray();
            case 12 -> target.sizeOfOutlineArray();
            case 13 -> target.sizeOfShadowArray();
            default -> target.sizeOfExtendArray();
        };
    }
}

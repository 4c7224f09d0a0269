/*
 * Removes the element at a zero-based index from one font child property, with the property chosen
 * by the mode fixed at construction; each call removes a single element.
 */
package app.spreadsheet.style;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;

/**
 * Removal operations for font properties
 */
public final class FontPropertyRemover implements Consumer {

    public final CTFontImpl target;
    public final int mode;

    public FontPropertyRemover(CTFontImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object index) {
        // The index must be a non-null Integer, or the call fails before anything is removed.
        int the = (Integer)index;
        // Removing an element moves later elements of the same property up one position, so a
        // caller removing several should go from the highest index down. Modes 14 and above, and
        // negatives, remove an extend element.
        switch (mode) {
            case 0 -> target.removeI((int) the);
            case 1 -> target.removeSz((int) the);
            case 2 -> target.removeCondense((int) the);
            case 3 -> target.removeName((int) the);
            case 4 -> target.removeB((int) the);
            case 5 -> target.removeColor((int) the);
            case 6 -> target.removeU((int) the);
            case 7 -> target.removeScheme((int) the);
            case 8 -> target.removeFamily((int) the);
            case 9 -> target.removeStrike((int) the);
            case 10 -> target.removeVertAlign((int) the);
            case 11 -> target.removeCharset((int) the);
            case 12 -> target.removeOutline((int) the);
            case 13 -> target.removeShadow((int) the);
            default -> target.removeExtend((int) the);
        }
    }
}

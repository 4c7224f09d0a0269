/*
 * Reads or inserts one child property of a font, such as name, size, colour or bold, by zero-based
 * index, with the property and the operation both picked by the mode given at construction.
 * Getters return the existing element at the index; inserters create a new element there and
 * return it.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;

/**
 * Operations on font properties
 */
public final class FontPropertyAccessor implements Function {

    public final CTFontImpl target;
    public final int mode;

    public FontPropertyAccessor(CTFontImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        // A null or non-Integer argument fails here before the font is touched.
        int the = (Integer)index;
        // Getter and inserter for a property do not sit in a fixed pattern: underline is read by
        // mode 0 but inserted by mode 9, and extend is read by mode 22 but inserted only through
        // the default. These numbers are also not shared with the font property counter, remover
        // or setter, so each class's table must be checked on its own.
        return switch (mode) {
            case 0 -> target.getUArray((int) the);
            case 1 -> target.getIArray((int) the);
            case 2 -> target.insertNewI((int) the);
            case 3 -> target.getSzArray((int) the);
            case 4 -> target.insertNewSz((int) the);
            case 5 -> target.getCondenseArray((int) the);
            case 6 -> target.insertNewCondense((int) the);
            case 7 -> target.getNameArray((int) the);
            case 8 -> target.insertNewName((int) the);
            case 9 -> target.insertNewU((int) the);
            case 10 -> target.getBArray((int) the);
            case 11 -> target.insertNewB((int) the);
            case 12 -> target.getColorArray((int) the);
            case 13 -> target.insertNewColor((int) the);
            case 14 -> target.getSchemeArray((int) the);
            case 15 -> target.insertNewScheme((int) the);
            case 16 -> target.getFamilyArray((int) the);
            case 17 -> target.insertNewFamily((int) the);
            case 18 -> target.getStrikeArray((int) the);
            case 19 -> target.insertNewStrike((int) the);
            case 20 -> target.getVertAlignArray((int) the);
            case 21 -> target.insertNewVertAlign((int) the);
            case 22 -> target.getExtendArray((int) the);
            case 23 -> target.getCharsetArray((int) the);
            case 24 -> target.insertNewCharset((int) the);
            case 25 -> target.getOutlineArray((int) the);
            case 26 -> target.insertNewOutline((int) the);
            case 27 -> target.getShadowArray((int) the);
            case 28 -> target.insertNewShadow((int) the);
            // Every mode not listed, from 29 upward or below 0, inserts an extend element.
            default -> target.insertNewExtend((int) the);
        };
    }
}

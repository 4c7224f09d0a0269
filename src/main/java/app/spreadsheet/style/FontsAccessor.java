/*
 * Returns the font at a zero-based index when mode is 0; any other mode inserts a new font at that
 * index and returns it.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl;

/**
 * Operations on font elements
 */
public final class FontsAccessor implements Function {

    public final CTFontsImpl target;
    public final int mode;

    public FontsAccessor(CTFontsImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        // Null or a non-Integer argument fails here, before the fonts container is read.
        int the = (Integer)index;
        return switch (mode) {
            case 0 -> target.getFontArray((int) the);
            default -> target.insertNewFont((int) the);
        };
    }
}

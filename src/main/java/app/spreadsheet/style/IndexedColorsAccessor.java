/*
 * Exposes the RGB color list of an indexed-colors element as a Function on an Integer position:
 * code 0 returns the color at that position, and any other code inserts a new color entry there.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;

public final class IndexedColorsAccessor implements Function {

    public final int operation;
    public final CTIndexedColorsImpl target;


    public IndexedColorsAccessor(final CTIndexedColorsImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getRgbColorArray((Integer) object);
            default -> target.insertNewRgbColor((Integer) object);
        };
    }

}

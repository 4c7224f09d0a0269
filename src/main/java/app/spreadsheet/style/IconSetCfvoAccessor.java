/*
 * Reads or inserts the Cfvo entries of an icon set through a Function that takes an Integer
 * position, reading when the operation code is 0 and inserting a new entry otherwise, so code 3
 * inserts.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIconSetImpl;

public final class IconSetCfvoAccessor implements Function {

    public final int operation;
    public final CTIconSetImpl target;


    public IconSetCfvoAccessor(final CTIconSetImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getCfvoArray((Integer) object);
            default -> target.insertNewCfvo((Integer) object);
        };
    }

}

/*
 * Turns a borders element into a Function on an Integer position; with operation code 0 it returns
 * the border stored there, and with any other code it inserts and returns a new border at that
 * position.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;

public final class BordersAccessor implements Function {

    public final int operation;
    public final CTBordersImpl target;


    public BordersAccessor(final CTBordersImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getBorderArray((Integer) object);
            default -> target.insertNewBorder((Integer) object);
        };
    }

}

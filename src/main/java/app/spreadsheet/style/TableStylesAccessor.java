/*
 * Provides a Function over the style list of a table-styles element: given an Integer position, it
 * returns the style there for code 0 or inserts a new style there for any other code.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;

public final class TableStylesAccessor implements Function {

    public final int operation;
    public final CTTableStylesImpl target;


    public TableStylesAccessor(final CTTableStylesImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getTableStyleArray((Integer) object);
            default -> target.insertNewTableStyle((Integer) object);
        };
    }

}

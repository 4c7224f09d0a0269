/*
 * Exposes the style elements of a single table style as a Function on an Integer position, where
 * operation code 0 reads the element there and any other code inserts a new element at that
 * position.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;

public final class TableStyleElementAccessor implements Function {

    public final int operation;
    public final CTTableStyleImpl target;


    public TableStyleElementAccessor(final CTTableStyleImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getTableStyleElementArray((Integer) object);
            default -> target.insertNewTableStyleElement((Integer) object);
        };
    }

}

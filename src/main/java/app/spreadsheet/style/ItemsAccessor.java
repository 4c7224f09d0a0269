/*
 * Wraps an items element as a Function that takes an Integer position and either returns the item
 * there when the operation code is 0 or inserts a new item there for any other code.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;

public final class ItemsAccessor implements Function {

    public final int operation;
    public final CTItemsImpl target;


    public ItemsAccessor(final CTItemsImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getItemArray((Integer) object);
            default -> target.insertNewItem((Integer) object);
        };
    }

}

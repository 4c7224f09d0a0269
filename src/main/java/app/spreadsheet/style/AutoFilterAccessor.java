/*
 * Wraps an auto-filter element as a Function from an Integer position to a filter column, reading
 * the existing column when the operation code is 0 and inserting a new one there otherwise.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAutoFilterImpl;

public final class AutoFilterAccessor implements Function {

    public final int operation;
    public final CTAutoFilterImpl target;


    public AutoFilterAccessor(final CTAutoFilterImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getFilterColumnArray((Integer) object);
            default -> target.insertNewFilterColumn((Integer) object);
        };
    }

}

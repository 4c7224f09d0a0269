/*
 * Maps an Integer position to an entry of an ignored-errors element as a Function, with the
 * construction-time operation code choosing between reading the entry (0) and inserting a new one
 * (any other value).
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl;

public final class IgnoredErrorsAccessor implements Function {

    public final int operation;
    public final CTIgnoredErrorsImpl target;


    public IgnoredErrorsAccessor(final CTIgnoredErrorsImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getIgnoredErrorArray((Integer) object);
            default -> target.insertNewIgnoredError((Integer) object);
        };
    }

}

/*
 * Wraps a table-columns element as a Function on an Integer position, returning the table column
 * there for operation code 0 and inserting and returning a new column there for any other code.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;

public final class TableColumnsAccessor implements Function {

    public final int operation;
    public final CTTableColumnsImpl target;


    public TableColumnsAccessor(final CTTableColumnsImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getTableColumnArray((Integer) object);
            default -> target.insertNewTableColumn((Integer) object);
        };
    }

}

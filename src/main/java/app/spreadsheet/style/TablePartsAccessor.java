/*
 * Turns a table-parts element into a Function keyed by Integer position; code 0 reads the table
 * part at that position, and any other code inserts a new table part there.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;

public final class TablePartsAccessor implements Function {

    public final int operation;
    public final CTTablePartsImpl target;


    public TablePartsAccessor(final CTTablePartsImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getTablePartArray((Integer) object);
            default -> target.insertNewTablePart((Integer) object);
        };
    }

}

/*
 * Wraps a book-views element as a Function from an Integer position to a workbook view: operation
 * code 0 reads the view at that position, and any other code inserts a new view there and returns
 * it.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;

public final class BookViewsAccessor implements Function {

    public final int operation;
    public final CTBookViewsImpl target;


    public BookViewsAccessor(final CTBookViewsImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getWorkbookViewArray((Integer) object);
            default -> target.insertNewWorkbookView((Integer) object);
        };
    }

}

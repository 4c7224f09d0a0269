/*
 * Exposes indexed access to an authors element as a Function that takes an Integer position. The
 * operation code fixed at construction chooses which call runs.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAuthorsImpl;

public final class AuthorsAccessor implements Function {

    public final int operation;
    public final CTAuthorsImpl target;


    public AuthorsAccessor(final CTAuthorsImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getAuthorArray((Integer) object);
            case 1 -> target.xgetAuthorArray((Integer) object);
            // Any code other than 0 or 1 inserts, so code 7 also adds a new author.
            default -> target.insertNewAuthor((Integer) object);
        };
    }

}

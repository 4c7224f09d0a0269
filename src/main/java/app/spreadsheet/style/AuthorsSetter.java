/*
 * Writes to an authors element as a BiConsumer of an Integer position and a value. The operation
 * code chosen at construction decides whether it replaces an author, inserts one, or sets a typed
 * value.
 */
package app.spreadsheet.style;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STXstring;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAuthorsImpl;

public final class AuthorsSetter implements BiConsumer {

    public final int operation;
    public final CTAuthorsImpl target;


    public AuthorsSetter(final CTAuthorsImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final void accept(final Object object1, final Object object2) {
        switch (operation) {
            case 0 -> target.setAuthorArray((Integer) object1, (String) object2);
            case 1 -> target.insertAuthor((Integer) object1, (String) object2);
            // Every code other than 0 and 1 lands here, so the second argument must then be an
            // STXstring rather than a String.
            default -> target.xsetAuthorArray((Integer) object1, (STXstring) object2);
        }
    }

}

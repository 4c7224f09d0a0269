/*
 * Gives Function access to the Si entries of a shared-string table by Integer position: code 0
 * returns the existing entry, and any other code inserts a new entry at that position.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSstImpl;

public final class SstSiAccessor implements Function {

    public final int operation;
    public final CTSstImpl target;


    public SstSiAccessor(final CTSstImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getSiArray((Integer) object);
            default -> target.insertNewSi((Integer) object);
        };
    }

}

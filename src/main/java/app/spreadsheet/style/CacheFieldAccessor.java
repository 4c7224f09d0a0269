/*
 * Gives Function-style access to the MpMap entries of a cache field: code 0 fetches the entry at
 * the given Integer position, while any other code inserts a fresh entry at that position.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldImpl;

public final class CacheFieldAccessor implements Function {

    public final int operation;
    public final CTCacheFieldImpl target;


    public CacheFieldAccessor(final CTCacheFieldImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getMpMapArray((Integer) object);
            default -> target.insertNewMpMap((Integer) object);
        };
    }

}

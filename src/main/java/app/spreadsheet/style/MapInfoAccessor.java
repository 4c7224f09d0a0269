/*
 * Covers both child lists of a map-info element with one Function on an Integer position: codes 0
 * and 1 read or insert a schema, code 2 reads a map, and any other code inserts a map.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

public final class MapInfoAccessor implements Function {

    public final int operation;
    public final CTMapInfoImpl target;


    public MapInfoAccessor(final CTMapInfoImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getSchemaArray((Integer) object);
            case 1 -> target.insertNewSchema((Integer) object);
            case 2 -> target.getMapArray((Integer) object);
            default -> target.insertNewMap((Integer) object);
        };
    }

}

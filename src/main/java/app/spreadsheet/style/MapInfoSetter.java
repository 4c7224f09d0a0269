/*
 * Replaces a child of a map-info element at an Integer position as a BiConsumer: code 0 stores the
 * second argument as a schema, and any other code stores it as a map.
 */
package app.spreadsheet.style;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTMap;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSchema;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

public final class MapInfoSetter implements BiConsumer {

    public final int operation;
    public final CTMapInfoImpl target;


    public MapInfoSetter(final CTMapInfoImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final void accept(final Object object1, final Object object2) {
        switch (operation) {
            case 0 -> target.setSchemaArray((Integer) object1, (CTSchema) object2);
            // The second argument is cast to match the code, so passing a CTSchema with code 1
            // throws ClassCastException.
            default -> target.setMapArray((Integer) object1, (CTMap) object2);
        }
    }

}

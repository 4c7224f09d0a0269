/*
 * Removes a child of a map-info element at an Integer position as a Consumer, dropping a schema
 * when the operation code is 0 and a map for any other code.
 */
package app.spreadsheet.style;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

public final class MapInfoRemover implements Consumer {

    public final int operation;
    public final CTMapInfoImpl target;


    public MapInfoRemover(final CTMapInfoImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final void accept(final Object object) {
        switch (operation) {
            case 0 -> target.removeSchema((Integer) object);
            default -> target.removeMap((Integer) object);
        }
    }

}

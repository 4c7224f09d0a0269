package app.spreadsheet.style;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

/**
 * supplier for the size of the schema or map array of a map info element
 */
public final class MapInfoSizeSupplier implements Supplier {

    /**
     * 0 selects the schema array; every other value selects the map array.
     */
    public final int operation;
    public final CTMapInfoImpl target;


    public MapInfoSizeSupplier(final CTMapInfoImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object get() {
        return switch (operation) {
            // The int count is autoboxed to Integer, since get returns Object.
            case 0 -> target.sizeOfSchemaArray();
            default -> target.sizeOfMapArray();
        };
    }

}

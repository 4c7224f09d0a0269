/*
 * Reads one value from an Escher array property through Supplier.get. The final tag, chosen at
 * construction, fixes which read every call makes. Tags 0 to 3 are handled explicitly, and any
 * other value, including negatives, falls to the static method b.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherArrayProperty;

public final class EscherArrayPropertyGetter implements Supplier {
    public final int tag;
    public final EscherArrayProperty arrayProperty;
    public EscherArrayPropertyGetter(final EscherArrayProperty arrayProperty, int tag) {
        this.tag = tag;
        this.arrayProperty = arrayProperty;
    }

    @Override
    public final Object get() {
        switch(tag) {
            case 0:
                return EscherArrayProperty.c(arrayProperty);
            case 1:
                return arrayProperty.getNumberOfElementsInArray();
            case 2:
                return arrayProperty.getNumberOfElementsInMemory();
            case 3:
                return arrayProperty.getSizeOfElements();
            default:
                return EscherArrayProperty.b(arrayProperty);
        }
    }
}

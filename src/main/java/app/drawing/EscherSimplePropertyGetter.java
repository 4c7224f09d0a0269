/*
 * Supplier over a simple property: tag 0 passes it to the static method a, and every other tag
 * returns getPropertyValue, autoboxed. Each get call reads the property again.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherSimpleProperty;

public final class EscherSimplePropertyGetter implements Supplier {
    public final int tag;
    public final EscherSimpleProperty simpleProperty;
    public EscherSimplePropertyGetter(final EscherSimpleProperty simpleProperty, int tag) {
        this.tag = tag;
        this.simpleProperty = simpleProperty;
    }

    @Override
    public final Object get() {
        switch(tag) {
            case 0:
                return EscherSimpleProperty.a(simpleProperty);
            default:
                return simpleProperty.getPropertyValue();
        }
    }
}

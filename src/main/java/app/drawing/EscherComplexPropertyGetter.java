/*
 * Supplier over a complex property: tag 0 hands the property to the static method a, and any other
 * tag returns getComplexData. The tag is final, so one instance always performs the same read.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherComplexProperty;

public final class EscherComplexPropertyGetter implements Supplier {
    public final int tag;
    public final EscherComplexProperty complexProperty;
    public EscherComplexPropertyGetter(final EscherComplexProperty complexProperty, int tag) {
        this.tag = tag;
        this.complexProperty = complexProperty;
    }

    @Override
    public final Object get() {
        switch(tag) {
            case 0:
                return EscherComplexProperty.a(complexProperty);
            default:
                return complexProperty.getComplexData();
        }
    }
}

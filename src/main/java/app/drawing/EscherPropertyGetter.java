/*
 * Supplier over one Escher property. Unlike the other getters, its constructor takes the tag
 * first, as ordinal, and then the property. Tags 0 to 2 read the id, name and property number; any
 * other tag reads the property size.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherProperty;

public final class EscherPropertyGetter implements Supplier {
    public final int tag;
    public final EscherProperty property;
    public EscherPropertyGetter(final int ordinal, final EscherProperty property) {
        this.tag = ordinal;
        this.property = property;
    }

    @Override
    public final Object get() {
        switch(tag) {
            case 0:
                return property.getId();
            case 1:
                return property.getName();
            case 2:
                return property.getPropertyNumber();
            default:
                return property.getPropertySize();
        }
    }
}

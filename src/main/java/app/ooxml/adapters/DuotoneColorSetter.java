/*
 * Replaces the color at an index in a duotone effect, picking the typed setter by kind and casting
 * the value to the color class that setter takes. Its numbering differs from DuotoneColorCounter
 * and DuotoneColorRemover: here 2 is HSL, 3 preset and 4 sRGB.
 */
package app.ooxml.adapters;

import java.util.function.BiConsumer;

/**
 * Sets the duotone color of the kind-selected color type at the given index.
 */
public final class DuotoneColorSetter implements BiConsumer<Object, Object> {
    public final org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl target;
    public final int kind;

    public DuotoneColorSetter(org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl target, int kind) {
        this.target = target;
        this.kind   = kind;
    }

    @Override
    public void accept(Object key, Object value) {
        int i = (Integer) key;
        // The value cast is evaluated before the setter runs, so a value of the wrong color class
        // for its kind throws ClassCastException and leaves the array unchanged; any unlisted kind
        // sets a scheme color.
        switch (kind) {
            case 1 -> target.setScrgbClrArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTScRgbColor) value);
            case 4 -> target.setSrgbClrArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTSRgbColor) value);
            case 2 -> target.setHslClrArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTHslColor) value);
            default -> target.setSchemeClrArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTSchemeColor) value);
            case 0 -> target.setSysClrArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTSystemColor) value);
            case 3 -> target.setPrstClrArray(i, (org.openxmlformats.schemas.drawingml.x2006.main.CTPresetColor) value);
        }
    }
}

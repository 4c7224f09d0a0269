/*
 * Turns an integer kind into one getter or inserter on a duotone effect, so a caller holding only
 * this Function can read the color at an index or create a new one there. Kinds 0 to 10 each name
 * one call.
 */
package app.ooxml.adapters;

import java.util.function.Function;

/**
 * Gets or inserts a duotone color of the kind-selected color type at the given index.
 */
public final class DuotoneColorAccessor implements Function<Object, Object> {
    public final org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl target;
    public final int kind;

    public DuotoneColorAccessor(org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl target, int kind) {
        this.target = target;
        this.kind   = kind;
    }

    @Override
    public Object apply(Object key) {
        // Unboxing throws ClassCastException for a non-Integer key and NullPointerException for
        // null, before the target is touched.
        int i = (Integer) key;
        return switch (kind) {
            case 6 -> target.insertNewPrstClr(i);
            case 8 -> target.insertNewSrgbClr(i);
            case 4 -> target.insertNewScrgbClr(i);
            case 9 -> target.insertNewHslClr(i);
            case 0 -> target.getHslClrArray(i);
            // Although written mid-list, default runs only when no listed case matches, so kind 11
            // or -1 both insert a scheme color.
            default -> target.insertNewSchemeClr(i);
            case 5 -> target.getPrstClrArray(i);
            case 1 -> target.getSysClrArray(i);
            case 10 -> target.getSchemeClrArray(i);
            case 3 -> target.getScrgbClrArray(i);
            case 7 -> target.getSrgbClrArray(i);
            case 2 -> target.insertNewSysClr(i);
        };
    }
}

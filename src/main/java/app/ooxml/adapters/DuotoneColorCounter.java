/*
 * Reports how many colors of one type a duotone effect holds, picking the sizeOf call by kind and
 * returning the int boxed as an Integer.
 */
package app.ooxml.adapters;

import java.util.function.Supplier;

/**
 * Returns the size of the duotone color array selected by kind.
 */
public final class DuotoneColorCounter implements Supplier<Object> {
    public final org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl target;
    public final int kind;

    public DuotoneColorCounter(org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl target, int kind) {
        this.target = target;
        this.kind   = kind;
    }

    @Override
    public Object get() {
        // Kinds 0 to 4 select system, scRGB, preset, sRGB and HSL arrays; any other kind counts
        // scheme colors, wherever default is written.
        return switch (kind) {
            case 4 -> target.sizeOfHslClrArray();
            default -> target.sizeOfSchemeClrArray();
            case 3 -> target.sizeOfSrgbClrArray();
            case 1 -> target.sizeOfScrgbClrArray();
            case 2 -> target.sizeOfPrstClrArray();
            case 0 -> target.sizeOfSysClrArray();
        };
    }
}

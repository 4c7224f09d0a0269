/*
 * Deletes one color from a duotone effect, choosing the remove call by kind with the same
 * numbering as DuotoneColorCounter, so a size read with one kind there refers to the array this
 * class removes from.
 */
package app.ooxml.adapters;

import java.util.function.Consumer;

/**
 * Removes the duotone color of the kind-selected color type at the given index.
 */
public final class DuotoneColorRemover implements Consumer<Object> {
    public final org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl target;
    public final int kind;

    public DuotoneColorRemover(org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl target, int kind) {
        this.target = target;
        this.kind   = kind;
    }

    @Override
    public void accept(Object key) {
        // A null or non-Integer key fails while unboxing, so nothing is removed.
        int i = (Integer) key;
        switch (kind) {
            case 4 -> target.removeHslClr(i);
            case 0 -> target.removeSysClr(i);
            case 2 -> target.removePrstClr(i);
            default -> target.removeSchemeClr(i);
            case 3 -> target.removeSrgbClr(i);
            case 1 -> target.removeScrgbClr(i);
        }
    }
}

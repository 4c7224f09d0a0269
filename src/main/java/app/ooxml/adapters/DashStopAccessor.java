package app.ooxml.adapters;

import java.util.function.Function;

/**
 * Gets (kind 0) or inserts (any other kind) a dash stop at the given index.
 */
public final class DashStopAccessor implements Function<Object, Object> {
    public final org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDashStopListImpl target;
    public final int kind;

    public DashStopAccessor(org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDashStopListImpl target, int kind) {
        this.target = target;
        this.kind   = kind;
    }

    @Override
    public Object apply(Object key) {
        // The index is unboxed before the switch, so a null or non-Integer key fails even though
        // the kind is never looked at.
        int i = (Integer) key;
        return switch (kind) {
            // Only kind 0 reads; every other value, negatives included, inserts a new stop and
            // shifts later stops up by one.
            case 0 -> target.getDsArray(i);
            default -> target.insertNewDs(i);
        };
    }
}

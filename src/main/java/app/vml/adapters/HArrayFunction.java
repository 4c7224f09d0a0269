/*
 * Turns an Integer index into an element of a CTHandlesImpl. Kind 0 fetches it with getHArray, and
 * any other kind inserts one with insertNewH. A null index throws NullPointerException on
 * unboxing.
 */
package app.vml.adapters;

import com.microsoft.schemas.vml.impl.CTHandlesImpl;

import java.util.function.Function;

// Function (apply) adapters for CTHandlesImpl (getArray/insert pairs)
public final class HArrayFunction implements Function {
    public final int kind;
    public final CTHandlesImpl target;

    public HArrayFunction(final CTHandlesImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object idx) {
        int index = (Integer) idx;
        return switch (kind) {
            case 0 -> target.getHArray(index);
            default -> target.insertNewH(index);
        };
    }
}

/*
 * Replaces the element at an index in one of three child lists of a schema group. Kind 0 selects
 * the sequence list, 1 the all list, and any other kind the choice list. Sequence and choice both
 * take an ExplicitGroup value, so the cast cannot catch a mix-up between them; only the kind tells
 * them apart.
 */
package app.valmerix;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.xb.xsdschema.All;
import org.apache.xmlbeans.impl.xb.xsdschema.ExplicitGroup;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RealGroupImpl;

public final class GroupArraySetter implements BiConsumer {

    public final int kind;

    public final RealGroupImpl owner;

    public GroupArraySetter(RealGroupImpl targetImpl, int i) {
        kind = i;
        owner = targetImpl;
    }

    @Override
    public final void accept(Object index, Object value) {
        // Unboxed before the switch, so a null index fails here for every kind.
        int i = (Integer) index;
        switch (kind) {
            case 0 -> {
                owner.setSequenceArray(i, (ExplicitGroup) value);
            }
            case 1 -> {
                owner.setAllArray(i, (All) value);
            }
            default -> {
                owner.setChoiceArray(i, (ExplicitGroup) value);
            }
        }
    }
}

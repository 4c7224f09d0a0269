/*
 * Removes the element at an index from one of three child lists of a schema group. The kind fixed
 * at construction picks the list: 0 for sequences, 1 for all-groups, and any other kind for
 * choices. The index arrives boxed, so a null index throws on unboxing.
 */
package app.valmerix;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.RealGroupImpl;

public final class GroupArrayRemover implements Consumer {

    public final int kind;

    public final RealGroupImpl owner;

    public GroupArrayRemover(RealGroupImpl targetImpl, int i) {
        kind = i;
        owner = targetImpl;
    }

    @Override
    public final void accept(Object index) {
        switch (kind) {
            case 0 -> {
                owner.removeSequence((Integer) index);
            }
            case 1 -> {
                owner.removeAll((Integer) index);
            }
            default -> {
                owner.removeChoice((Integer) index);
            }
        }
    }
}

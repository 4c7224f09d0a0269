/*
 * Reports the current length of one of the group's three child lists, boxed as an Integer to fit
 * Supplier: sequence for kind 0, all for kind 1, choice otherwise. With the same owner and kind,
 * the remover and setter act on the list this sizer measures.
 */
package app.valmerix;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.RealGroupImpl;

public final class GroupArraySizer implements Supplier {

    public final int kind;

    public final RealGroupImpl owner;

    public GroupArraySizer(RealGroupImpl targetImpl, int i) {
        kind = i;
        owner = targetImpl;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0 -> {
                return owner.sizeOfSequenceArray();
            }
            case 1 -> {
                return owner.sizeOfAllArray();
            }
            default -> {
                return owner.sizeOfChoiceArray();
            }
        }
    }
}

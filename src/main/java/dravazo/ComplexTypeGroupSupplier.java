/*
 * Lazily reads the all, sequence, choice or group particle of a ComplexType when get() is called,
 * as chosen by the stored case index.
 */
package dravazo;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.xb.xsdschema.ComplexType;

public final class ComplexTypeGroupSupplier implements Supplier {
    public final int caseIndex;
    public final ComplexType type;

    public ComplexTypeGroupSupplier(final ComplexType type, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.type = type;
    }

    @Override
    public final Object get() {
        // Each get() calls the getter afresh and stores nothing. Indexes 0 to 2 map to all,
        // sequence and choice, and any other index reads the group.
        switch (caseIndex) {
            case 0:
                return this.type.getAll();
            case 1:
                return this.type.getSequence();
            case 2:
                return this.type.getChoice();
            default:
                return this.type.getGroup();
        }
    }
}

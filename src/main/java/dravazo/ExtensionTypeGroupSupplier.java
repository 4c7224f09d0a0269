/*
 * Lazily reads the all, sequence, choice or group particle of an ExtensionType, with the case
 * index fixed at construction deciding which.
 */
package dravazo;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.xb.xsdschema.ExtensionType;

public final class ExtensionTypeGroupSupplier implements Supplier {
    public final int caseIndex;
    public final ExtensionType type;

    public ExtensionTypeGroupSupplier(final ExtensionType type, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.type = type;
    }

    @Override
    public final Object get() {
        // Nothing is cached: every get() re-reads the type. Index 0 reads all, 1 sequence, 2
        // choice, and any remaining value, including negatives, reads the group.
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

/*
 * Defers reading one model-group particle of a ComplexRestrictionType until get() is called. The
 * case index chooses the all, sequence, choice or group particle.
 */
package dravazo;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.xb.xsdschema.ComplexRestrictionType;

public final class ComplexRestrictionGroupSupplier implements Supplier {
    public final int caseIndex;
    public final ComplexRestrictionType type;

    public ComplexRestrictionGroupSupplier(final ComplexRestrictionType type, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.type = type;
    }

    @Override
    public final Object get() {
        // Indexes 0 to 2 pick all, sequence and choice; any other value, 3 or otherwise, reads the
        // group. The getter runs on every call, so later edits to the type are seen.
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

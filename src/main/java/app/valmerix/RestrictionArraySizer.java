/*
 * Returns the current length of one of twelve facet lists of a restriction element as a boxed
 * Integer, chosen by the kind fixed at construction. Any kind past 10, or a negative kind, reads
 * the max-inclusive list. For the list it measures, indexes from 0 up to one less than the
 * returned size refer to existing elements; a result of 0 means no index is valid for removal or
 * overwrite.
 */
package app.valmerix;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionDocumentImpl;

public final class RestrictionArraySizer implements Supplier {

    public final int kind;

    public final RestrictionDocumentImpl.RestrictionImpl owner;

    public RestrictionArraySizer(RestrictionDocumentImpl.RestrictionImpl targetImpl, int i) {
        kind = i;
        owner = targetImpl;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0 -> {
                return owner.sizeOfPatternArray();
            }
            case 1 -> {
                return owner.sizeOfTotalDigitsArray();
            }
            case 2 -> {
                return owner.sizeOfLengthArray();
            }
            case 3 -> {
                return owner.sizeOfFractionDigitsArray();
            }
            case 4 -> {
                return owner.sizeOfMinInclusiveArray();
            }
            case 5 -> {
                return owner.sizeOfMaxLengthArray();
            }
            // Kinds 6 to 8 here are min-exclusive, enumeration and white space, unlike the
            // remover's white space, min-exclusive and enumeration, so check each class's own
            // switch before pairing instances by kind.
            case 6 -> {
                return owner.sizeOfMinExclusiveArray();
            }
            case 7 -> {
                return owner.sizeOfEnumerationArray();
            }
            case 8 -> {
                return owner.sizeOfWhiteSpaceArray();
            }
            case 9 -> {
                return owner.sizeOfMaxExclusiveArray();
            }
            case 10 -> {
                return owner.sizeOfMinLengthArray();
            }
            default -> {
                return owner.sizeOfMaxInclusiveArray();
            }
        }
    }
}

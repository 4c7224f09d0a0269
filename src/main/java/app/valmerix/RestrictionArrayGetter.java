/*
 * Maps an index to an element of one of twelve facet lists on a restriction element. Each list is
 * reached through two kinds: one reads the element already at the index, and the other inserts a
 * new element there and returns it. From kind 10 upward the read kind is even and the insert kind
 * is the next odd number, for example 16 reads an enumeration and 17 inserts one. Below 10 the
 * pairs are pattern 1/2, total digits 3/4, length 5/6 and fraction digits 7/8, while white space
 * is split across kinds 0 and 9. Any kind above 22, or a negative kind, inserts a max-inclusive
 * facet.
 */
package app.valmerix;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionDocumentImpl;

public final class RestrictionArrayGetter implements Function {

    public final int kind;

    public final RestrictionDocumentImpl.RestrictionImpl owner;

    public RestrictionArrayGetter(RestrictionDocumentImpl.RestrictionImpl targetImpl, int i) {
        kind = i;
        owner = targetImpl;
    }

    @Override
    public final Object apply(Object index) {
        // Unboxing before the switch makes a null index fail for every kind.
        int i = (Integer) index;
        switch (kind) {
            case 0 -> {
                return owner.getWhiteSpaceArray(i);
            }
            case 1 -> {
                return owner.getPatternArray(i);
            }
            case 2 -> {
                // Insert kinds change the owner: each call adds one facet element, so applying the
                // same instance twice adds two.
                return owner.insertNewPattern(i);
            }
            case 3 -> {
                return owner.getTotalDigitsArray(i);
            }
            case 4 -> {
                return owner.insertNewTotalDigits(i);
            }
            case 5 -> {
                return owner.getLengthArray(i);
            }
            case 6 -> {
                return owner.insertNewLength(i);
            }
            case 7 -> {
                return owner.getFractionDigitsArray(i);
            }
            case 8 -> {
                return owner.insertNewFractionDigits(i);
            }
            case 9 -> {
                return owner.insertNewWhiteSpace(i);
            }
            case 10 -> {
                return owner.getMinInclusiveArray(i);
            }
            case 11 -> {
                return owner.insertNewMinInclusive(i);
            }
            case 12 -> {
                return owner.getMaxLengthArray(i);
            }
            case 13 -> {
                return owner.insertNewMaxLength(i);
            }
            case 14 -> {
                return owner.getMinExclusiveArray(i);
            }
            case 15 -> {
                return owner.insertNewMinExclusive(i);
            }
            case 16 -> {
                return owner.getEnumerationArray(i);
            }
            case 17 -> {
                return owner.insertNewEnumeration(i);
            }
            case 18 -> {
                return owner.getMaxExclusiveArray(i);
            }
            case 19 -> {
                return owner.insertNewMaxExclusive(i);
            }
            case 20 -> {
                return owner.getMinLengthArray(i);
            }
            case 21 -> {
                return owner.insertNewMinLength(i);
            }
            case 22 -> {
                return owner.getMaxInclusiveArray(i);
            }
            default -> {
                return owner.insertNewMaxInclusive(i);
            }
        }
    }
}

/*
 * Removes the element at an index from one of the twelve facet lists of a restriction element,
 * picked by the kind fixed at construction. Any kind past 10, or a negative kind, removes a
 * max-inclusive facet. The numbering matches the sizer for kinds 0 to 5 and 9 upward. Here,
 * though, 6 is white space, 7 min-exclusive and 8 enumeration, whereas the sizer uses 6 for
 * min-exclusive, 7 for enumeration and 8 for white space.
 */
package app.valmerix;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionDocumentImpl;

public final class RestrictionArrayRemover implements Consumer {

    public final int kind;

    public final RestrictionDocumentImpl.RestrictionImpl owner;

    public RestrictionArrayRemover(RestrictionDocumentImpl.RestrictionImpl targetImpl, int i) {
        kind = i;
        owner = targetImpl;
    }

    @Override
    public final void accept(Object index) {
        // A null index fails at unboxing before any list is touched.
        int i = (Integer) index;
        switch (kind) {
            case 0 -> {
                owner.removePattern(i);
            }
            case 1 -> {
                owner.removeTotalDigits(i);
            }
            case 2 -> {
                owner.removeLength(i);
            }
            case 3 -> {
                owner.removeFractionDigits(i);
            }
            case 4 -> {
                owner.removeMinInclusive(i);
            }
            case 5 -> {
                owner.removeMaxLength(i);
            }
            case 6 -> {
                owner.removeWhiteSpace(i);
            }
            case 7 -> {
                owner.removeMinExclusive(i);
            }
            case 8 -> {
                owner.removeEnumeration(i);
            }
            case 9 -> {
                owner.removeMaxExclusive(i);
            }
            case 10 -> {
                owner.removeMinLength(i);
            }
            default -> {
                owner.removeMaxInclusive(i);
            }
        }
    }
}

/*
 * Overwrites the element at an index in one of twelve facet lists of a restriction element,
 * casting the value to that list's element type. Kinds run pattern 0, total digits 1, white space
 * 2, length 3, fraction digits 4, min-inclusive 5, max-length 6, min-exclusive 7, enumeration 8,
 * max-exclusive 9, min-length 10, and max-inclusive for any other kind. This agrees with the
 * remover at kinds 0, 1 and 7 upward but not at 2 to 6, so the same number can name different
 * lists in the two classes.
 */
package app.valmerix;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.xb.xsdschema.Facet;
import org.apache.xmlbeans.impl.xb.xsdschema.NoFixedFacet;
import org.apache.xmlbeans.impl.xb.xsdschema.NumFacet;
import org.apache.xmlbeans.impl.xb.xsdschema.PatternDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.TotalDigitsDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.WhiteSpaceDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionDocumentImpl;

public final class RestrictionArraySetter implements BiConsumer {

    public final int kind;

    public final RestrictionDocumentImpl.RestrictionImpl owner;

    public RestrictionArraySetter(RestrictionDocumentImpl.RestrictionImpl targetImpl, int i) {
        kind = i;
        owner = targetImpl;
    }

    @Override
    public final void accept(Object index, Object value) {
        // Unboxed before the switch, so a null index fails for every kind.
        int i = (Integer) index;
        switch (kind) {
            case 0 -> {
                owner.setPatternArray(i, (PatternDocument.Pattern) value);
            }
            case 1 -> {
                owner.setTotalDigitsArray(i, (TotalDigitsDocument.TotalDigits) value);
            }
            case 2 -> {
                owner.setWhiteSpaceArray(i, (WhiteSpaceDocument.WhiteSpace) value);
            }
            case 3 -> {
                // Length, fraction digits, max-length and min-length all take a NumFacet, and the
                // four inclusive and exclusive bounds all take a Facet, so the cast cannot catch a
                // kind mixed up within either group.
                owner.setLengthArray(i, (NumFacet) value);
            }
            case 4 -> {
                owner.setFractionDigitsArray(i, (NumFacet) value);
            }
            case 5 -> {
                owner.setMinInclusiveArray(i, (Facet) value);
            }
            case 6 -> {
                owner.setMaxLengthArray(i, (NumFacet) value);
            }
            case 7 -> {
                owner.setMinExclusiveArray(i, (Facet) value);
            }
            case 8 -> {
                owner.setEnumerationArray(i, (NoFixedFacet) value);
            }
            case 9 -> {
                owner.setMaxExclusiveArray(i, (Facet) value);
            }
            case 10 -> {
                owner.setMinLengthArray(i, (NumFacet) value);
            }
            default -> {
                owner.setMaxInclusiveArray(i, (Facet) value);
            }
        }
    }
}

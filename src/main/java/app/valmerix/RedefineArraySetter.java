/*
 * Stores a value at an index in one of five child lists of a redefine element, casting the value
 * to that list's element type. Kinds 0, 1 and the default match the remover and sizer (attribute
 * groups, complex types, simple types). Here, though, kind 2 selects annotations and kind 3
 * selects groups, the reverse of those two classes. A value of the wrong type throws
 * ClassCastException before the owner is touched.
 */
package app.valmerix;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.xb.xsdschema.AnnotationDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.NamedAttributeGroup;
import org.apache.xmlbeans.impl.xb.xsdschema.NamedGroup;
import org.apache.xmlbeans.impl.xb.xsdschema.TopLevelComplexType;
import org.apache.xmlbeans.impl.xb.xsdschema.TopLevelSimpleType;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RedefineDocumentImpl;

public final class RedefineArraySetter implements BiConsumer {

    public final int kind;

    public final RedefineDocumentImpl.RedefineImpl owner;

    public RedefineArraySetter(RedefineDocumentImpl.RedefineImpl targetImpl, int i) {
        kind = i;
        owner = targetImpl;
    }

    @Override
    public final void accept(Object index, Object value) {
        // Unboxed before the switch, so a null index fails for every kind.
        int i = (Integer) index;
        switch (kind) {
            case 0 -> {
                owner.setAttributeGroupArray(i, (NamedAttributeGroup) value);
            }
            case 1 -> {
                owner.setComplexTypeArray(i, (TopLevelComplexType) value);
            }
            case 2 -> {
                owner.setAnnotationArray(i, (AnnotationDocument.Annotation) value);
            }
            case 3 -> {
                owner.setGroupArray(i, (NamedGroup) value);
            }
            default -> {
                owner.setSimpleTypeArray(i, (TopLevelSimpleType) value);
            }
        }
    }
}

/*
 * Maps an index to an element of one of five child lists of a redefine element, with the kind
 * fixed at construction picking both the list and the operation. Kinds 0, 1, 3, 5 and 8 read the
 * element already at that index. Kinds 2, 4, 6, 7 and any other value insert a new element at that
 * index and return it, so applying one of those kinds changes the owner.
 */
package app.valmerix;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.RedefineDocumentImpl;

public final class RedefineArrayGetter implements Function {

    public final int kind;

    public final RedefineDocumentImpl.RedefineImpl owner;

    public RedefineArrayGetter(RedefineDocumentImpl.RedefineImpl targetImpl, int i) {
        kind = i;
        owner = targetImpl;
    }

    @Override
    public final Object apply(Object index) {
        // Unboxed once before dispatch, so a null index throws NullPointerException for every
        // kind.
        int i = (Integer) index;
        switch (kind) {
            case 0 -> {
                return owner.getAnnotationArray(i);
            }
            case 1 -> {
                return owner.getAttributeGroupArray(i);
            }
            case 2 -> {
                // Insert kinds add one element per call, so applying the same instance twice with
                // index 0 inserts two elements.
                return owner.insertNewAttributeGroup(i);
            }
            case 3 -> {
                return owner.getComplexTypeArray(i);
            }
            case 4 -> {
                return owner.insertNewComplexType(i);
            }
            case 5 -> {
                return owner.getGroupArray(i);
            }
            case 6 -> {
                return owner.insertNewGroup(i);
            }
            case 7 -> {
                return owner.insertNewAnnotation(i);
            }
            case 8 -> {
                return owner.getSimpleTypeArray(i);
            }
            default -> {
                return owner.insertNewSimpleType(i);
            }
        }
    }
}

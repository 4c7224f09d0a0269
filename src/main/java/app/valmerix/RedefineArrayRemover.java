/*
 * Removes the element at an index from one of five child lists of a redefine element: kind 0 for
 * attribute groups, 1 complex types, 2 groups, 3 annotations, and any other kind for simple types.
 * The numbering differs from the getter's, where kind 0 reads an annotation and kind 2 inserts an
 * attribute group.
 */
package app.valmerix;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.RedefineDocumentImpl;

public final class RedefineArrayRemover implements Consumer {

    public final int kind;

    public final RedefineDocumentImpl.RedefineImpl owner;

    public RedefineArrayRemover(RedefineDocumentImpl.RedefineImpl targetImpl, int i) {
        kind = i;
        owner = targetImpl;
    }

    @Override
    public final void accept(Object index) {
        switch (kind) {
            case 0 -> {
                owner.removeAttributeGroup((Integer) index);
            }
            case 1 -> {
                owner.removeComplexType((Integer) index);
            }
            case 2 -> {
                owner.removeGroup((Integer) index);
            }
            case 3 -> {
                owner.removeAnnotation((Integer) index);
            }
            default -> {
                owner.removeSimpleType((Integer) index);
            }
        }
    }
}

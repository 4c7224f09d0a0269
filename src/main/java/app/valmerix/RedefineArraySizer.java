/*
 * Returns the current length of one of five child lists of a redefine element as a boxed Integer:
 * kind 0 for attribute groups, 1 complex types, 2 groups, 3 annotations, and any other kind for
 * simple types. This numbering matches the remover, so a sizer and a remover built with the same
 * kind work on the same list.
 */
package app.valmerix;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.RedefineDocumentImpl;

public final class RedefineArraySizer implements Supplier {

    public final int kind;

    public final RedefineDocumentImpl.RedefineImpl owner;

    public RedefineArraySizer(RedefineDocumentImpl.RedefineImpl targetImpl, int i) {
        kind = i;
        owner = targetImpl;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0 -> {
                return owner.sizeOfAttributeGroupArray();
            }
            case 1 -> {
                return owner.sizeOfComplexTypeArray();
            }
            case 2 -> {
                return owner.sizeOfGroupArray();
            }
            case 3 -> {
                return owner.sizeOfAnnotationArray();
            }
            default -> {
                return owner.sizeOfSimpleTypeArray();
            }
        }
    }
}

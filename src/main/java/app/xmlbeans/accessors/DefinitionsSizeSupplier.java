/*
 * Reports the length of one array of an XMLBeans DefinitionsImpl through Supplier, with the
 * selector fixed at construction choosing which array; the int result is boxed to Integer.
 */
package app.xmlbeans.accessors;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.xb.substwsdl.impl.DefinitionsDocumentImpl;

public final class DefinitionsSizeSupplier implements Supplier {

    // picks which array size get() returns
    public final int selector;
    public final DefinitionsDocumentImpl.DefinitionsImpl definitions;

    public DefinitionsSizeSupplier(DefinitionsDocumentImpl.DefinitionsImpl definitions, int selector) {
        this.selector = selector;
        this.definitions = definitions;
    }

    @Override
    public Object get() {

        // The numbering matches DefinitionsArrayRemover's, from 0 for types to 4 for message with
        // import as the default. The size returned for a selector therefore bounds the indexes
        // that the remover with the same selector may take.
        switch(selector) {
            case 0:
                return definitions.sizeOfTypesArray();

            case 1:
                return definitions.sizeOfPortTypeArray();

            case 2:
                return definitions.sizeOfServiceArray();

            case 3:
                return definitions.sizeOfBindingArray();

            case 4:
                return definitions.sizeOfMessageArray();

            default:
                return definitions.sizeOfImportArray();
        }
    }
}

/*
 * Wraps one remove method of an XMLBeans DefinitionsImpl as a Consumer of an index. The selector
 * fixed at construction chooses whether the types, portType, service, binding, message or import
 * array loses the element at that index.
 */
package app.xmlbeans.accessors;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.xb.substwsdl.impl.DefinitionsDocumentImpl;

public final class DefinitionsArrayRemover implements Consumer {

    // picks which array remover accept() calls
    public final int selector;
    public final DefinitionsDocumentImpl.DefinitionsImpl definitions;

    public DefinitionsArrayRemover(DefinitionsDocumentImpl.DefinitionsImpl definitions, int selector) {
        this.selector = selector;
        this.definitions = definitions;
    }

    @Override
    public void accept(Object index) {
        // Throws on a null or non-Integer argument, because both the cast and the unboxing require
        // an Integer.
        int i = (int) index;

        switch(selector) {
            case 0:
                definitions.removeTypes(i);
                break;

            case 1:
                definitions.removePortType(i);
                break;

            case 2:
                definitions.removeService(i);
                break;

            case 3:
                definitions.removeBinding(i);
                break;

            case 4:
                definitions.removeMessage(i);
                break;

            // Selector 5 and any value outside 0 to 4 remove from the import array.
            default:
                definitions.removeImport(i);
        }
    }
}

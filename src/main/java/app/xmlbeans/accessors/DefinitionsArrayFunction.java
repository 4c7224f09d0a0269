/*
 * Wraps one indexed accessor of an XMLBeans DefinitionsImpl as a Function from an index to an
 * element. The selector fixed at construction chooses among the getters and insertNew methods for
 * the message, types, portType, service, binding and import arrays. It works over the same arrays
 * as DefinitionsSizeSupplier, DefinitionsArraySetter and DefinitionsArrayRemover, but its selector
 * numbers differ from theirs.
 */
package app.xmlbeans.accessors;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.substwsdl.impl.DefinitionsDocumentImpl;

public final class DefinitionsArrayFunction implements Function {

    // picks which array accessor apply() calls
    public final int selector;
    public final DefinitionsDocumentImpl.DefinitionsImpl definitions;

    public DefinitionsArrayFunction(DefinitionsDocumentImpl.DefinitionsImpl definitions, int selector) {
        this.selector = selector;
        this.definitions = definitions;
    }

    @Override
    public Object apply(Object index) {
        // The argument must be an Integer: a null makes unboxing throw NullPointerException, and
        // any other type makes the cast throw ClassCastException.
        int i = (int) index;

        switch(selector) {
            case 0:
                return definitions.getMessageArray(i);

            case 1:
                return definitions.getTypesArray(i);

            // Unlike the get cases, this case and the other insertNew cases add a new element at i
            // and return it.
            case 2:
                return definitions.insertNewTypes(i);

            case 3:
                return definitions.getPortTypeArray(i);

            case 4:
                return definitions.insertNewPortType(i);

            case 5:
                return definitions.getServiceArray(i);

            case 6:
                return definitions.insertNewService(i);

            case 7:
                return definitions.getBindingArray(i);

            case 8:
                return definitions.insertNewBinding(i);

            case 9:
                return definitions.insertNewMessage(i);

            case 10:
                return definitions.getImportArray(i);

            default:
                return definitions.insertNewImport(i);
        }
    }
}

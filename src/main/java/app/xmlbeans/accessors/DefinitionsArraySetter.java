/*
 * Wraps one indexed setter of an XMLBeans DefinitionsImpl as a BiConsumer of an index and a value,
 * and the selector fixed at construction chooses which of six arrays takes the value at that
 * index. Its numbering differs from DefinitionsArrayFunction's and also from
 * DefinitionsArrayRemover's: here 2 is message and 4 is binding, while in the remover 2 is service
 * and 4 is message.
 */
package app.xmlbeans.accessors;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.xb.substwsdl.TImport;
import org.apache.xmlbeans.impl.xb.substwsdl.impl.DefinitionsDocumentImpl;

public final class DefinitionsArraySetter implements BiConsumer {

    // picks which array setter accept() calls
    public final int selector;
    public final DefinitionsDocumentImpl.DefinitionsImpl definitions;

    public DefinitionsArraySetter(DefinitionsDocumentImpl.DefinitionsImpl definitions, int selector) {
        this.selector = selector;
        this.definitions = definitions;
    }

    @Override
    public void accept(Object index, Object obj) {
        // The index must be a non-null Integer, or the cast or unboxing throws before any setter
        // runs.
        int i = (int) index;

        switch(selector) {
            case 0:
                XmlObject xmlObj3 = (XmlObject) obj;
                definitions.setTypesArray(i, xmlObj3);
                break;

            case 1:
                XmlObject xmlObj1 = (XmlObject) obj;
                definitions.setPortTypeArray(i, xmlObj1);
                break;

            case 2:
                XmlObject xmlObj2 = (XmlObject) obj;
                definitions.setMessageArray(i, xmlObj2);
                break;

            case 3:
                XmlObject xmlObj5 = (XmlObject) obj;
                definitions.setServiceArray(i, xmlObj5);
                break;

            case 4:
                XmlObject xmlObj4 = (XmlObject) obj;
                definitions.setBindingArray(i, xmlObj4);
                break;

            default:
                // Only this branch needs a TImport, while the others accept any XmlObject, so a
                // value of the wrong type throws ClassCastException here.
                TImport imp = (TImport) obj;
                definitions.setImportArray(i, imp);
        }
    }
}

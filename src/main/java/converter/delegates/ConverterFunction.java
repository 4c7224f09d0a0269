/*
 * Holds DocumentToHtmlOptions and acts as a Function whose input type depends on the selector.
 * Selector 0 expects a StyleMap and returns the result of addEmbeddedStyleMap on the held options.
 * Any other value expects a Document and passes it, with the options, to a static converter
 * method.
 */
package converter.delegates;

import java.util.function.Function;

import org.zwobble.mammoth.internal.InternalDocumentConverter;
import org.zwobble.mammoth.internal.conversion.DocumentToHtmlOptions;
import org.zwobble.mammoth.internal.documents.Document;
import org.zwobble.mammoth.internal.styles.StyleMap;

public final class ConverterFunction implements Function {
    // Chooses which of the delegated calls apply() performs.
    public final int selector;

    public final
    DocumentToHtmlOptions options;

    public  ConverterFunction (DocumentToHtmlOptions options, int selector) {
        super();
        this.selector = selector;
        this.options = options;
    }

    @Override
    public final  Object apply(Object object) {
        switch (this.selector) {
            case 0: {
                // The held options are the receiver, so every call with selector 0 starts from the
                // same instance captured at construction.
                return this.options.addEmbeddedStyleMap((StyleMap)object);
            }
        }
        return InternalDocumentConverter.d(this.options, (Document)object);
    }
}

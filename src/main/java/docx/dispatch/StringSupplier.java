/*
 * Captures one String and, when get() is called, passes it to one of five static helpers chosen by
 * the construction-time selector. The fixed value is thus supplied lazily through the Supplier
 * interface.
 */
package docx.dispatch;

import java.util.function.Supplier;

import org.zwobble.mammoth.internal.archives.Archives;
import org.zwobble.mammoth.internal.docx.DocumentReader;
import org.zwobble.mammoth.internal.docx.Relationships;
import org.zwobble.mammoth.internal.xml.XmlElement;
import org.zwobble.mammoth.internal.xml.XmlWriter;

public final class StringSupplier implements Supplier {
    // Chooses which of the delegated calls get() performs.
    public final int selector;

    /**
     * Passed unchanged to whichever helper runs, and final, so it never changes after
     * construction.
     */
    public final
    String value;

    public  StringSupplier (String string, int selector) {
        super();
        this.selector = selector;
        this.value = string;
    }

    @Override
    public final  Object get() {
        // Selectors 0 to 3 map to the Archives, DocumentReader, Relationships and XmlElement
        // helpers in that order. Any other value, such as 4 or -1, uses XmlWriter.a.
        switch (this.selector) {
            case 0: {
                return Archives.a(this.value);
            }
            case 1: {
                return DocumentReader.d(this.value);
            }
            case 2: {
                return Relationships.a(this.value);
            }
            case 3: {
                return XmlElement.b(this.value);
            }
        }
        return XmlWriter.a(this.value);
    }
}

/*
 * Binds a paragraph to a Function that takes an XML cursor and hands both to one of three static
 * paragraph operations, chosen by a selector fixed at construction.
 */
package xwpf.functions;

import java.util.function.Function;

import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.xmlbeans.XmlCursor;

public final class ParagraphCursorFunction implements Function {
    // Selects which paragraph operation is applied to the cursor.
    public final int kind;
    public final XWPFParagraph paragraph;

    public ParagraphCursorFunction(XWPFParagraph paragraph, int i) {
        this.kind = i;
        this.paragraph = paragraph;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Kinds 0 and 1 choose the first two; any other value uses the third, and a non-cursor
        // argument throws ClassCastException.
        switch (kind) {
            case 0:
                return XWPFParagraph.b(paragraph, (XmlCursor) obj);
            case 1:
                return XWPFParagraph.c(paragraph, (XmlCursor) obj);
            default:
                return XWPFParagraph.d(paragraph, (XmlCursor) obj);
        }
    }
}

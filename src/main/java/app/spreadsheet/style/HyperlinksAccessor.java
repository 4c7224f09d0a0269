/*
 * Provides a Function over a hyperlinks element keyed by Integer position; operation code 0
 * returns the hyperlink at that position, and every other code inserts a new hyperlink there and
 * returns it.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTHyperlinksImpl;

public final class HyperlinksAccessor implements Function {

    public final int operation;
    public final CTHyperlinksImpl target;


    public HyperlinksAccessor(final CTHyperlinksImpl targetObject, final int op) {
        target = targetObject;
        operation = op;
    }


    @Override
    public final Object apply(final Object object) {
        return switch (operation) {
            case 0 -> target.getHyperlinkArray((Integer) object);
            default -> target.insertNewHyperlink((Integer) object);
        };
    }

}

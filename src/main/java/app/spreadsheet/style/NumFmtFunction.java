/*
 * Wraps a CTNumFmtsImpl number format list so that apply reads the entry at a boxed int position
 * or inserts a new entry there, as the selector decides.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;

public final class NumFmtFunction
implements Function {
    // 0 reads the element at the index, any other value inserts a new one there
    public final int selector;
    public final CTNumFmtsImpl target;

    public NumFmtFunction(final CTNumFmtsImpl target,
                   final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        final int position = ((int)index);
        switch(this.selector) {
            case 0:
                return this.target.getNumFmtArray(position);
            // Any selector other than 0, negatives included, takes this insert path.
            default:
                return this.target.insertNewNumFmt(position);
        }
    }
}

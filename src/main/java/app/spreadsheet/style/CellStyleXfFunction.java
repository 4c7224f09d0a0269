/*
 * Exposes the cell style format list of a CTCellStyleXfsImpl as a Function, returning either the
 * existing xf at a position or a newly inserted one.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;

public final class CellStyleXfFunction
implements Function {
    // 0 reads the element at the index, any other value inserts a new one there
    public final int selector;
    public final CTCellStyleXfsImpl target;

    public CellStyleXfFunction(final CTCellStyleXfsImpl target,
                        final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        final int position = ((int)index);
        // Example: with selector 0, apply(2) returns getXfArray(2); with selector 1, apply(2)
        // inserts a new xf at position 2 and returns it.
        switch(this.selector) {
            case 0:
                return this.target.getXfArray(position);
            default:
                return this.target.insertNewXf(position);
        }
    }
}

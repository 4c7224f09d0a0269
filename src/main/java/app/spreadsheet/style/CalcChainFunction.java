/*
 * Gives Function access to the calculation chain's c list. Each apply call either fetches the
 * entry at a position or inserts a fresh one there and returns it.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;

public final class CalcChainFunction
implements Function {
    // 0 reads the element at the index, any other value inserts a new one there
    public final int selector;
    public final CTCalcChainImpl target;

    public CalcChainFunction(final CTCalcChainImpl target,
                      final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        final int position = ((int)index);
        switch(this.selector) {
            case 0:
                return this.target.getCArray(position);
            default:
                // Returns the newly created element so the caller can fill it in.
                return this.target.insertNewC(position);
        }
    }
}

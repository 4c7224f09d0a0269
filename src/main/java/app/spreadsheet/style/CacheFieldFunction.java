/*
 * Reads or inserts pivot cache field entries of a CTCacheFieldsImpl at a boxed int position, in a
 * mode fixed by the selector when the function is built.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;

public final class CacheFieldFunction
implements Function {
    // 0 reads the element at the index, any other value inserts a new one there
    public final int selector;
    public final CTCacheFieldsImpl target;

    public CacheFieldFunction(final CTCacheFieldsImpl target,
                       final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        // The index must be a boxed Integer; a null index throws NullPointerException on unboxing.
        final int position = ((int)index);
        switch(this.selector) {
            case 0:
                return this.target.getCacheFieldArray(position);
            default:
                return this.target.insertNewCacheField(position);
        }
    }
}

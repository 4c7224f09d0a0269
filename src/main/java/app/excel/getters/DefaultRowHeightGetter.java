/*
 * Exposes either the option flags or the row height of a DefaultRowHeightRecord through Supplier,
 * with the choice fixed by the selector passed to the constructor.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.DefaultRowHeightRecord;

public final class DefaultRowHeightGetter implements Supplier {
    public final int selector;
    public final DefaultRowHeightRecord record;

    public DefaultRowHeightGetter(final DefaultRowHeightRecord record, final int selector) {
        this.selector = selector;
        this.record = record;
    }



    @Override
    public final Object get() {
        // Any selector other than 0, for example 1 or -5, returns the row height.
        switch (selector) {
            case 0: return record.getOptionFlags();
            default: return record.getRowHeight();
        }
    }

}

/*
 * Exposes the fields of one RowRecord through Supplier. The selector chooses which field get reads
 * at call time and returns boxed.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.RowRecord;

public final class RowGetter implements Supplier {
    public final int selector;
    public final RowRecord record;

    public RowGetter(final RowRecord record, final int selector) {
        this.selector = selector;
        this.record = record;
    }



    @Override
    public final Object get() {
        // Selectors 0 to 8 cover the row number, column bounds, height, optimize value, the static
        // a, both option flag sets and the outline level. The XF index is the default, so 9 or any
        // unlisted value returns it.
        switch (selector) {
            case 0: return record.getRowNumber();
            case 1: return record.getFirstCol();
            case 2: return record.getLastCol();
            case 3: return record.getHeight();
            case 4: return record.getOptimize();
            case 5: return RowRecord.a(record);
            case 6: return record.getOptionFlags();
            case 7: return record.getOutlineLevel();
            case 8: return record.getOptionFlags2();
            default: return record.getXFIndex();
        }
    }

}

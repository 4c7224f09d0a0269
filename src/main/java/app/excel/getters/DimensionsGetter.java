/*
 * Wraps a DimensionsRecord so get returns one bound of the sheet's used range, or one further
 * value, as picked by the selector.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.DimensionsRecord;

public final class DimensionsGetter implements Supplier {
    public final int selector;
    public final DimensionsRecord record;

    public DimensionsGetter(final DimensionsRecord record, final int selector) {
        this.selector = selector;
        this.record = record;
    }



    @Override
    public final Object get() {
        // 0 and 1 give the first and last row, and 2 and 3 the first and last column. The default,
        // reached by 4 or any other unlisted value, calls the static a.
        switch (selector) {
            case 0: return record.getFirstRow();
            case 1: return record.getLastRow();
            case 2: return record.getFirstCol();
            case 3: return record.getLastCol();
            default: return DimensionsRecord.a(record);
        }
    }

}

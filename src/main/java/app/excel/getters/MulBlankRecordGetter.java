/*
 * Exposes one value of a MulBlankRecord, such as its row or its first and last column, through
 * Supplier, chosen by a selector set once in the constructor.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.MulBlankRecord;

public final class MulBlankRecordGetter implements Supplier {
    public final int selector;
    public final MulBlankRecord record;

    public MulBlankRecordGetter(MulBlankRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selectors 1 and 2 give the record's first and last column on the row from selector 0; 3
        // and any value outside 0..2 take the default.
        switch(this.selector) {
            case 0:
                return this.record.getRow();
            case 1:
                return this.record.getFirstColumn();
            case 2:
                return this.record.getLastColumn();
            default:
                return MulBlankRecord.a(this.record);
        }
    }
}

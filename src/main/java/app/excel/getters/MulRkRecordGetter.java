/*
 * Exposes one value of a MulRKRecord, such as its row or its first and last column, through
 * Supplier, chosen by a fixed selector.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.MulRKRecord;

public final class MulRkRecordGetter implements Supplier {
    public final int selector;
    public final MulRKRecord record;

    public MulRkRecordGetter(MulRKRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selectors 1 and 2 bound the columns on the row from selector 0; 3 and every value
        // outside 0..2 fall to the default branch.
        switch(this.selector) {
            case 0:
                return this.record.getRow();
            case 1:
                return this.record.getFirstColumn();
            case 2:
                return this.record.getLastColumn();
            default:
                return MulRKRecord.a(this.record);
        }
    }
}

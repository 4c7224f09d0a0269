/*
 * Exposes one of four values of a CRNRecord through Supplier, using a selector that never changes
 * after construction.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.CRNRecord;

public final class CrnGetter implements Supplier {
    public final int selector;
    public final CRNRecord record;

    public CrnGetter(CRNRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Every branch passes the record to a member of CRNRecord; selector 3 and any value
        // outside 0..2 take the default.
        switch(this.selector) {
            case 0:
                return CRNRecord.c(this.record);
            case 1:
                return CRNRecord.a(this.record);
            case 2:
                return CRNRecord.b(this.record);
            default:
                return CRNRecord.d(this.record);
        }
    }
}

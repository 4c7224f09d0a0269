/*
 * Wraps one ArrayRecord and a selector fixed at construction as a Supplier, so each get() call
 * reads one chosen value from the record. Reading several values takes one getter per selector.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.ArrayRecord;

public final class ArrayRecordGetter implements Supplier {
    public final int selector;
    public final ArrayRecord record;

    public ArrayRecordGetter(ArrayRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selectors other than 0, 1 and 2, negatives included, fall through to the default branch
        // instead of throwing.
        switch(this.selector) {
            case 0:
                return this.record.getRange();
            case 1:
                return ArrayRecord.b(this.record);
            case 2:
                return ArrayRecord.a(this.record);
            default:
                return ArrayRecord.c(this.record);
        }
    }
}

/*
 * Gives Supplier access to one value of a BoolErrRecord, chosen by a fixed selector, so the record
 * can be read lazily through a single get() call.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.BoolErrRecord;

public final class BoolErrRecordGetter implements Supplier {
    public final int selector;
    public final BoolErrRecord record;

    public BoolErrRecordGetter(BoolErrRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selectors 1 and 3 return the two kind flags and 2 and 4 the matching values; any
        // selector above 4 or below 0 lands in the default branch.
        switch(this.selector) {
            case 0:
                return BoolErrRecord.a(this.record);
            case 1:
                return this.record.isBoolean();
            case 2:
                return this.record.getBooleanValue();
            case 3:
                return this.record.isError();
            case 4:
                return this.record.getErrorValue();
            default:
                return BoolErrRecord.b(this.record);
        }
    }
}

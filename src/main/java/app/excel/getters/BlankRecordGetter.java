/*
 * Exposes one accessor of a BlankRecord through the Supplier interface, picked by an integer
 * selector set once in the constructor.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.BlankRecord;

public final class BlankRecordGetter implements Supplier {
    public final int selector;
    public final BlankRecord record;

    public BlankRecordGetter(BlankRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Any selector besides 0 and 1 yields the XF index, so an out-of-range selector never
        // fails here; primitive results are autoboxed to Object.
        switch(this.selector) {
            case 0:
                return this.record.getRow();
            case 1:
                return this.record.getColumn();
            default:
                return this.record.getXFIndex();
        }
    }
}

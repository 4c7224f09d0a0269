/*
 * Wraps an ObjRecord so get() returns one of two values, picked by a selector fixed at
 * construction.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.ObjRecord;

public final class ObjRecordGetter implements Supplier {
    public final int selector;
    public final ObjRecord record;

    public ObjRecordGetter(ObjRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Any selector other than 0, negatives included, takes the default branch.
        switch(this.selector) {
            case 0:
                return ObjRecord.a(this.record);
            default:
                return ObjRecord.b(this.record);
        }
    }
}

/*
 * Adapts an RKRecord to Supplier, returning either the static a's result or the RK number,
 * depending on the selector.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.RKRecord;

public final class RKGetter implements Supplier {
    public final int selector;
    public final RKRecord record;

    public RKGetter(final RKRecord record, final int selector) {
        this.selector = selector;
        this.record = record;
    }



    @Override
    public final Object get() {
        // Any selector except 0 returns getRKNumber, so 1 and 7 behave the same.
        switch (selector) {
            case 0: return RKRecord.a(record);
            default: return record.getRKNumber();
        }
    }

}

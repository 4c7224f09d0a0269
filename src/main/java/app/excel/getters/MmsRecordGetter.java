/*
 * Returns either the add-menu or the delete-menu count of an MMSRecord through Supplier, decided
 * by a fixed selector.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.MMSRecord;

public final class MmsRecordGetter implements Supplier {
    public final int selector;
    public final MMSRecord record;

    public MmsRecordGetter(MMSRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Only selector 0 gives the add-menu count; every other value gives the delete-menu count.
        switch(this.selector) {
            case 0:
                return this.record.getAddMenuCount();
            default:
                return this.record.getDelMenuCount();
        }
    }
}

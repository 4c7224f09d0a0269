/*
 * Wraps a CRNCountRecord so get() returns one of two values, picked by a fixed selector.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.CRNCountRecord;

public final class CrnCountGetter implements Supplier {
    public final int selector;
    public final CRNCountRecord record;

    public CrnCountGetter(CRNCountRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selector 0 returns the CRN count; 1 and any other value fall to the default branch.
        switch(this.selector) {
            case 0:
                return this.record.getNumberOfCRNs();
            default:
                return CRNCountRecord.a(this.record);
        }
    }
}

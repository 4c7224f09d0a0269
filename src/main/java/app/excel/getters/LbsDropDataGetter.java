/*
 * Reads one of five values from a drop-data block inside an LbsDataSubRecord through Supplier,
 * with the selector fixed at construction.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.LbsDataSubRecord;

public final class LbsDropDataGetter implements Supplier {
    public final int selector;
    /**
     * Holds the nested LbsDropData object rather than the enclosing LbsDataSubRecord, so callers
     * must extract that part before building the getter.
     */
    public final LbsDataSubRecord.LbsDropData record;

    public LbsDropDataGetter(LbsDataSubRecord.LbsDropData record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Five outcomes in all; selector 4 and any value outside 0..3 go to the default branch.
        switch(this.selector) {
            case 0:
                return LbsDataSubRecord.LbsDropData.b(this.record);
            case 1:
                return LbsDataSubRecord.LbsDropData.c(this.record);
            case 2:
                return LbsDataSubRecord.LbsDropData.e(this.record);
            case 3:
                return LbsDataSubRecord.LbsDropData.a(this.record);
            default:
                return LbsDataSubRecord.LbsDropData.d(this.record);
        }
    }
}

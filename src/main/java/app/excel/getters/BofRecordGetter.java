/*
 * Reads one BOFRecord value per get() call, chosen by a selector that cannot change after
 * construction. Primitive results come back boxed, because get() returns Object.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.BOFRecord;

public final class BofRecordGetter implements Supplier {
    public final int selector;
    public final BOFRecord record;

    public BofRecordGetter(BOFRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selectors 0 through 5 each map to a distinct branch; 6 and every value outside 0..5
        // return the required version.
        switch(this.selector) {
            case 0:
                return this.record.getVersion();
            case 1:
                return this.record.getType();
            case 2:
                return BOFRecord.a(this.record);
            case 3:
                return this.record.getBuild();
            case 4:
                return this.record.getBuildYear();
            case 5:
                return this.record.getHistoryBitMask();
            default:
                return this.record.getRequiredVersion();
        }
    }
}

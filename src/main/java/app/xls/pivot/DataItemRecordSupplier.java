/*
 * Exposes one value of a POI DataItemRecord through Supplier by passing the record to one of six
 * static accessors, with the selector fixed at construction choosing which one. The selector
 * numbers do not follow the accessors' letter order, so check the switch before changing a caller.
 */
package app.xls.pivot;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.pivottable.DataItemRecord;

public final class DataItemRecordSupplier implements Supplier {

    // picks which value of the record get() returns
    public final int selector;
    public final DataItemRecord record;

    public DataItemRecordSupplier(DataItemRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public Object get() {

        switch(selector) {
            case 0:
                return DataItemRecord.f(record);

            case 1:
                return DataItemRecord.a(record);

            case 2:
                return DataItemRecord.c(record);

            case 3:
                return DataItemRecord.e(record);

            case 4:
                return DataItemRecord.d(record);

            default:
                // Selector 5 and any value outside 0 to 4 end up here instead of failing.
                return DataItemRecord.b(record);
        }
    }
}

/*
 * Exposes one value of a POI ViewFieldsRecord through Supplier by passing the record to one of
 * five static accessors, picked by the selector given to the constructor.
 */
package app.xls.pivot;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.pivottable.ViewFieldsRecord;

public final class ViewFieldsRecordSupplier implements Supplier {

    // picks which value of the record get() returns
    public final int selector;
    public final ViewFieldsRecord record;

    public ViewFieldsRecordSupplier(ViewFieldsRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public Object get() {

        switch(selector) {
            case 0:
                return ViewFieldsRecord.b(record);

            case 1:
                return ViewFieldsRecord.d(record);

            case 2:
                return ViewFieldsRecord.e(record);

            case 3:
                return ViewFieldsRecord.a(record);

            // Selector 4 and any value outside 0 to 3 reach this accessor, so an out-of-range
            // selector gives its result rather than an error.
            default:
                return ViewFieldsRecord.c(record);
        }
    }
}

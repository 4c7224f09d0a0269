/*
 * Exposes one value of a POI ExtendedPivotTableViewFieldsRecord through Supplier by passing the
 * record to one of six static accessors, chosen by the selector fixed at construction. Each get()
 * call runs the accessor again rather than caching an earlier result.
 */
package app.xls.pivot;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.pivottable.ExtendedPivotTableViewFieldsRecord;

public final class ExtendedPivotViewFieldsSupplier implements Supplier {

    // picks which value of the record get() returns
    public final int selector;
    public final ExtendedPivotTableViewFieldsRecord record;

    public ExtendedPivotViewFieldsSupplier(ExtendedPivotTableViewFieldsRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public Object get() {

        switch(selector) {
            case 0:
                return ExtendedPivotTableViewFieldsRecord.f(record);

            case 1:
                return ExtendedPivotTableViewFieldsRecord.c(record);

            case 2:
                return ExtendedPivotTableViewFieldsRecord.d(record);

            case 3:
                return ExtendedPivotTableViewFieldsRecord.e(record);

            case 4:
                return ExtendedPivotTableViewFieldsRecord.b(record);

            // Selector 5 and every value outside 0 to 4, negatives included, take this branch.
            default:
                return ExtendedPivotTableViewFieldsRecord.a(record);
        }
    }
}

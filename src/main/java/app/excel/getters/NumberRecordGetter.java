/*
 * Supplier over a NumberRecord that returns either its numeric value or one other field, decided
 * by a fixed selector.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.NumberRecord;

public final class NumberRecordGetter implements Supplier {
    public final int selector;
    public final NumberRecord record;

    public NumberRecordGetter(NumberRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Only 0 takes the first branch; every other selector returns the value, autoboxed.
        switch(this.selector) {
            case 0:
                return NumberRecord.a(this.record);
            default:
                return this.record.getValue();
        }
    }
}

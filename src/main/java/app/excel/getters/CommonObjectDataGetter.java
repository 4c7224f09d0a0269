/*
 * Exposes one field of a CommonObjectDataSubRecord, from object type and id to the option and
 * three reserved values, through a Supplier whose selector is fixed at construction.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.CommonObjectDataSubRecord;

public final class CommonObjectDataGetter implements Supplier {
    public final int selector;
    public final CommonObjectDataSubRecord record;

    public CommonObjectDataGetter(CommonObjectDataSubRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selectors 3 and 4 read the first two reserved fields; 5 and any selector outside 0..4
        // read the third, so a bad selector yields data rather than an exception.
        switch(this.selector) {
            case 0:
                return this.record.getObjectType();
            case 1:
                return this.record.getObjectId();
            case 2:
                return this.record.getOption();
            case 3:
                return this.record.getReserved1();
            case 4:
                return this.record.getReserved2();
            default:
                return this.record.getReserved3();
        }
    }
}

/*
 * Holds a DVALRecord with a selector fixed at construction. The get method returns the chosen
 * field boxed as an Object, reading the record when it runs rather than when the getter is built.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.DVALRecord;

public final class DVALGetter implements Supplier {
    public final int selector;
    public final DVALRecord record;

    public DVALGetter(final DVALRecord record, final int selector) {
        this.selector = selector;
        this.record = record;
    }



    @Override
    public final Object get() {
        // Selectors 0 through 3 map in order to options, horizontal position, vertical position
        // and object ID. Anything else, such as 4 or 99, returns getDVRecNo.
        switch (selector) {
            case 0: return record.getOptions();
            case 1: return record.getHorizontalPos();
            case 2: return record.getVerticalPos();
            case 3: return record.getObjectID();
            default: return record.getDVRecNo();
        }
    }

}

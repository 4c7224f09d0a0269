/*
 * Gives Supplier access to a DrawingRecord, returning its record data for selector 0 and the
 * static a's result for every other selector.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.DrawingRecord;

public final class DrawingGetter implements Supplier {
    public final int selector;
    public final DrawingRecord record;

    public DrawingGetter(final DrawingRecord record, final int selector) {
        this.selector = selector;
        this.record = record;
    }



    @Override
    public final Object get() {
        // The record is read only here, on each get call, so the result reflects the record's
        // state at that moment.
        switch (selector) {
            case 0: return record.getRecordData();
            default: return DrawingRecord.a(record);
        }
    }

}

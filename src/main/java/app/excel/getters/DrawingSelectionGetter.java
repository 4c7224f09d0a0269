/*
 * Wraps a DrawingSelectionRecord and a selector. Each get call passes the record to one of five
 * static single-letter methods on the record class and returns the result as an Object.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.DrawingSelectionRecord;

public final class DrawingSelectionGetter implements Supplier {
    public final int selector;
    public final DrawingSelectionRecord record;

    public DrawingSelectionGetter(final DrawingSelectionRecord record, final int selector) {
        this.selector = selector;
        this.record = record;
    }



    @Override
    public final Object get() {
        // The selector order does not follow the method letters: 2 calls e and 3 calls d, while c
        // is reached by 4 and by any other unlisted selector.
        switch (selector) {
            case 0: return DrawingSelectionRecord.a(record);
            case 1: return DrawingSelectionRecord.b(record);
            case 2: return DrawingSelectionRecord.e(record);
            case 3: return DrawingSelectionRecord.d(record);
            default: return DrawingSelectionRecord.c(record);
        }
    }

}

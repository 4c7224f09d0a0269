/*
 * Reads one field of a BoundSheetRecord per get() call, such as the sheet name, the BOF position
 * or a visibility flag, chosen by a selector fixed at construction.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.BoundSheetRecord;

public final class BoundSheetGetter implements Supplier {
    public final int selector;
    public final BoundSheetRecord record;

    public BoundSheetGetter(BoundSheetRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selector 4 gives the hidden flag; 5 and any value outside 0..4, such as 6 or -1, give
        // the very-hidden flag instead.
        switch(this.selector) {
            case 0:
                return this.record.getPositionOfBof();
            case 1:
                return BoundSheetRecord.a(this.record);
            case 2:
                return BoundSheetRecord.c(this.record);
            case 3:
                return this.record.getSheetname();
            case 4:
                return this.record.isHidden();
            default:
                return this.record.isVeryHidden();
        }
    }
}

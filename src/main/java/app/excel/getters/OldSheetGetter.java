/*
 * Exposes one of four values of an OldSheetRecord, among them the BOF position and the sheet name,
 * through Supplier, with the selector fixed at construction.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.OldSheetRecord;

public final class OldSheetGetter implements Supplier {
    public final int selector;
    public final OldSheetRecord record;

    public OldSheetGetter(OldSheetRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selector 3 and any value outside 0..2 return the sheet name.
        switch(this.selector) {
            case 0:
                return this.record.getPositionOfBof();
            case 1:
                return OldSheetRecord.b(this.record);
            case 2:
                return OldSheetRecord.a(this.record);
            default:
                return this.record.getSheetname();
        }
    }
}

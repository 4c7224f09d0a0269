/*
 * Exposes row, column or XF index of any CellRecord through Supplier, selected by a fixed integer.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.CellRecord;

public final class CellRecordGetter implements Supplier {
    public final int selector;
    /**
     * Typed as the CellRecord base, so an instance of any subclass is read through the same three
     * accessors.
     */
    public final CellRecord record;

    public CellRecordGetter(CellRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Any selector other than 0 and 1 returns the XF index rather than throwing.
        switch(this.selector) {
            case 0:
                return this.record.getRow();
            case 1:
                return this.record.getColumn();
            default:
                return this.record.getXFIndex();
        }
    }
}

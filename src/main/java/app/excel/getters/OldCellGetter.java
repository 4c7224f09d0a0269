/*
 * Reads one field of an OldCellRecord per get() call, such as its row, its column, the BIFF2 flag,
 * the cell attributes or the XF index, chosen by a fixed selector.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.OldCellRecord;

public final class OldCellGetter implements Supplier {
    public final int selector;
    public final OldCellRecord record;

    public OldCellGetter(OldCellRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selector 2 reports whether the record is BIFF2; 4 and any value outside 0..3 return the
        // XF index.
        switch(this.selector) {
            case 0:
                return this.record.getRow();
            case 1:
                return this.record.getColumn();
            case 2:
                return this.record.isBiff2();
            case 3:
                return this.record.getCellAttrs();
            default:
                return this.record.getXFIndex();
        }
    }
}

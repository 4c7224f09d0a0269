/*
 * Reads one property of a ColumnInfoRecord per get() call, such as the column span, width, XF
 * index, hidden flag, outline level or collapsed flag, as chosen by a fixed selector.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.ColumnInfoRecord;

public final class ColumnInfoGetter implements Supplier {
    public final int selector;
    public final ColumnInfoRecord record;

    /**
     * Takes the selector first and the record second, the reverse of most getters beside it.
     */
    public ColumnInfoGetter(int selector, ColumnInfoRecord record) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selectors 0 and 1 give the first and last column the record applies to; 7 and every
        // value outside 0..6 return the collapsed flag.
        switch(this.selector) {
            case 0:
                return this.record.getFirstColumn();
            case 1:
                return this.record.getLastColumn();
            case 2:
                return this.record.getColumnWidth();
            case 3:
                return this.record.getXFIndex();
            case 4:
                return ColumnInfoRecord.a(this.record);
            case 5:
                return this.record.getHidden();
            case 6:
                return this.record.getOutlineLevel();
            default:
                return this.record.getCollapsed();
        }
    }
}

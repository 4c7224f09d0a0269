/*
 * Reads one value of a PaneRecord per get() call, such as its X and Y values, its top row, its
 * left column or its active pane, chosen by a fixed selector.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.PaneRecord;

public final class PaneGetter implements Supplier {
    public final int selector;
    public final PaneRecord record;

    public PaneGetter(PaneRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selectors 0 and 1 read the X and Y values and 2 and 3 the top row and left column; every
        // other selector returns the active pane.
        switch(this.selector) {
            case 0:
                return this.record.getX();
            case 1:
                return this.record.getY();
            case 2:
                return this.record.getTopRow();
            case 3:
                return this.record.getLeftColumn();
            default:
                return this.record.getActivePane();
        }
    }
}

/*
 * Supplier over a whole PageBreakRecord that returns either its break count or one other value, as
 * a fixed selector decides.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.PageBreakRecord;

public final class PageBreakGetter implements Supplier {
    public final int selector;
    public final PageBreakRecord record;

    public PageBreakGetter(PageBreakRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Only 0 gives the break count; any other selector takes the default branch.
        switch(this.selector) {
            case 0:
                return this.record.getNumBreaks();
            default:
                return PageBreakRecord.a(this.record);
        }
    }
}

/*
 * Reads one of three values of a single PageBreakRecord.Break entry through Supplier, chosen by a
 * selector set once in the constructor.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.PageBreakRecord;

public final class PageBreakBreakGetter implements Supplier {
    public final int selector;
    /**
     * Holds one nested Break entry, not the enclosing PageBreakRecord; PageBreakGetter covers the
     * record as a whole.
     */
    public final PageBreakRecord.Break record;

    public PageBreakBreakGetter(PageBreakRecord.Break record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selector 2 and every value outside 0..1 take the default branch.
        switch(this.selector) {
            case 0:
                return PageBreakRecord.Break.c(this.record);
            case 1:
                return PageBreakRecord.Break.a(this.record);
            default:
                return PageBreakRecord.Break.b(this.record);
        }
    }
}

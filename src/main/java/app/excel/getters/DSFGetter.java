/*
 * Binds a DSFRecord to a selector and answers get with one of two values read from that record.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.DSFRecord;

public final class DSFGetter implements Supplier {
    public final int selector;
    public final DSFRecord record;

    public DSFGetter(final DSFRecord record, final int selector) {
        this.selector = selector;
        this.record = record;
    }



    @Override
    public final Object get() {
        // Only 0 calls the static a. Every other selector, negative ones included, returns the
        // Biff5 book stream flag as a boxed Boolean.
        switch (selector) {
            case 0: return DSFRecord.a(record);
            default: return record.isBiff5BookStreamPresent();
        }
    }

}

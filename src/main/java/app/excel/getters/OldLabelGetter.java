/*
 * Reads one value of an OldLabelRecord per get() call, including its string length or its text,
 * chosen by a fixed selector.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.OldLabelRecord;

public final class OldLabelGetter implements Supplier {
    public final int selector;
    public final OldLabelRecord record;

    public OldLabelGetter(OldLabelRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selectors 2 and above, and any negative selector, return the label value rather than
        // throwing.
        switch(this.selector) {
            case 0:
                return OldLabelRecord.a(this.record);
            case 1:
                return this.record.getStringLength();
            default:
                return this.record.getValue();
        }
    }
}

/*
 * Reads one of five values of a NameCommentRecord per get() call, among them the record type, the
 * name text and the comment text, chosen by a fixed selector.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.NameCommentRecord;

public final class NameCommentGetter implements Supplier {
    public final int selector;
    public final NameCommentRecord record;

    public NameCommentGetter(NameCommentRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selectors 3 and 4 return the two text fields; 4 is also what any selector outside 0..3
        // returns, so a bad selector yields the comment text.
        switch(this.selector) {
            case 0:
                return this.record.getRecordType();
            case 1:
                return NameCommentRecord.b(this.record);
            case 2:
                return NameCommentRecord.a(this.record);
            case 3:
                return this.record.getNameText();
            default:
                return this.record.getCommentText();
        }
    }
}

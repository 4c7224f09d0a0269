/*
 * Exposes one property of a NoteRecord, such as its cell position, flags, shape id or author,
 * through Supplier, with the selector set at construction.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.NoteRecord;

public final class NoteRecordGetter implements Supplier {
    public final int selector;
    public final NoteRecord record;

    public NoteRecordGetter(NoteRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selectors 0 and 1 locate the annotated cell; 4 and any value outside 0..3 return the
        // author.
        switch(this.selector) {
            case 0:
                return this.record.getRow();
            case 1:
                return this.record.getColumn();
            case 2:
                return this.record.getFlags();
            case 3:
                return this.record.getShapeId();
            default:
                return this.record.getAuthor();
        }
    }
}

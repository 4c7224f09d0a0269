/*
 * Adapts a textbox record to a Supplier whose fixed selector chooses the value each get() call
 * returns.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherTextboxRecord;

public final class TextboxRecordSupplier implements Supplier {
    // Selects which property of the record this supplier returns.
    public final int kind;
    public final EscherTextboxRecord record;

    public TextboxRecordSupplier(EscherTextboxRecord it, int kind) {
        this.kind = kind;
        this.record = it;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Kind 1 yields the container flag boxed to Boolean; any kind other than 0 and 1 yields
        // the record's data.
        switch (kind) {
            case 0:
                return EscherTextboxRecord.a(record);
            case 1:
                return record.isContainerRecord();
            default:
                return record.getData();
        }
    }
}

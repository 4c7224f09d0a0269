/*
 * Adapts an unknown drawing record to a Supplier whose fixed selector chooses what each get() call
 * returns.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.UnknownEscherRecord;

public final class UnknownRecordSupplier implements Supplier {
    // Selects which property of the record this supplier returns.
    public final int kind;
    public final UnknownEscherRecord record;

    public UnknownRecordSupplier(UnknownEscherRecord it, int kind) {
        this.kind = kind;
        this.record = it;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Only kind 0 takes the static path; every other value, not just 1, returns the record's
        // data.
        switch (kind) {
            case 0:
                return UnknownEscherRecord.a(record);
            default:
                return record.getData();
        }
    }
}

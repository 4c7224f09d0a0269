/*
 * Supplier over an Escher record's header values, selected by a tag fixed at construction: 0 the
 * record id, 1 the version, 2 the instance, 3 the options, and any other tag the record size.
 * Primitive results are autoboxed.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherRecord;

public final class EscherRecordGetter implements Supplier {
    public final int tag;
    public final EscherRecord record;
    public EscherRecordGetter(final EscherRecord record, int tag) {
        this.tag = tag;
        this.record = record;
    }

    @Override
    public final Object get() {
        switch(tag) {
            case 0:
                return record.getRecordId();
            case 1:
                return record.getVersion();
            case 2:
                return record.getInstance();
            case 3:
                return record.getOptions();
            default:
                return record.getRecordSize();
        }
    }
}

/*
 * Supplier over a blip record: tag 0 hands the record to the static method a, and any other tag,
 * not just 1, returns getPicturedata.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherBlipRecord;

public final class EscherBlipRecordGetter implements Supplier {
    public final int tag;
    public final EscherBlipRecord blipRecord;
    public EscherBlipRecordGetter(final EscherBlipRecord blipRecord, int tag) {
        this.tag = tag;
        this.blipRecord = blipRecord;
    }

    @Override
    public final Object get() {
        switch(tag) {
            case 0:
                return EscherBlipRecord.a(blipRecord);
            default:
                return blipRecord.getPicturedata();
        }
    }
}

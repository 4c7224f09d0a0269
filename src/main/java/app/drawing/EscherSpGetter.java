/*
 * Supplier over a shape record with a final tag: 0 calls the static method a, 1 getShapeType, 2
 * getShapeId, and any other tag, including negatives, getFlags. Results are autoboxed.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherSpRecord;

public final class EscherSpGetter implements Supplier {
    public final int tag;
    public final EscherSpRecord spRecord;
    public EscherSpGetter(final EscherSpRecord spRecord, int tag) {
        this.tag = tag;
        this.spRecord = spRecord;
    }

    @Override
    public final Object get() {
        switch(tag) {
            case 0:
                return EscherSpRecord.a(spRecord);
            case 1:
                return spRecord.getShapeType();
            case 2:
                return spRecord.getShapeId();
            default:
                return spRecord.getFlags();
        }
    }
}

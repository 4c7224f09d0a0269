/*
 * Supplier over an EscherDggRecord with a tag fixed at construction. Tags 0 and 1 hand the record
 * to the static methods c and b, and tags 2 to 4 call getShapeIdMax, getNumIdClusters and
 * getNumShapesSaved. Any other tag, including negatives, calls getDrawingsSaved.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherDggRecord;

public final class EscherDggGetter implements Supplier {
    public final int tag;
    public final EscherDggRecord dggRecord;
    public EscherDggGetter(final EscherDggRecord dggRecord, int tag) {
        this.tag = tag;
        this.dggRecord = dggRecord;
    }

    @Override
    public final Object get() {
        switch(tag) {
            case 0:
                return EscherDggRecord.c(dggRecord);
            case 1:
                return EscherDggRecord.b(dggRecord);
            case 2:
                return dggRecord.getShapeIdMax();
            case 3:
                return dggRecord.getNumIdClusters();
            case 4:
                return dggRecord.getNumShapesSaved();
            default:
                return dggRecord.getDrawingsSaved();
        }
    }
}

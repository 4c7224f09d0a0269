/*
 * Supplier over a drawing record whose fixed tag selects one read: 0 calls the static method a, 1
 * getNumShapes, 2 getLastMSOSPID, and any other tag getDrawingGroupId. Primitive results are
 * autoboxed.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherDgRecord;

public final class EscherDgGetter implements Supplier {
    public final int tag;
    public final EscherDgRecord dgRecord;
    public EscherDgGetter(final EscherDgRecord dgRecord, int tag) {
        this.tag = tag;
        this.dgRecord = dgRecord;
    }

    @Override
    public final Object get() {
        switch(tag) {
            case 0:
                return EscherDgRecord.a(dgRecord);
            case 1:
                return dgRecord.getNumShapes();
            case 2:
                return dgRecord.getLastMSOSPID();
            default:
                return dgRecord.getDrawingGroupId();
        }
    }
}

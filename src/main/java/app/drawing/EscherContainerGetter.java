/*
 * Supplier over a container record: tag 0 passes it to the static method a, and any other tag
 * returns the autoboxed result of isContainerRecord. The tag cannot change after construction.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherContainerRecord;

public final class EscherContainerGetter implements Supplier {
    public final int tag;
    public final EscherContainerRecord containerRecord;
    public EscherContainerGetter(final EscherContainerRecord containerRecord, int tag) {
        this.tag = tag;
        this.containerRecord = containerRecord;
    }

    @Override
    public final Object get() {
        switch(tag) {
            case 0:
                return EscherContainerRecord.a(containerRecord);
            default:
                return containerRecord.isContainerRecord();
        }
    }
}

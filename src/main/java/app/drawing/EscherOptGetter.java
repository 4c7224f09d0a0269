/*
 * Supplier over an option record, typed as the abstract base so that any subclass instance fits.
 * Tag 0 passes it to the static method b, tag 1 returns isContainerRecord boxed, and any other tag
 * returns getEscherProperties.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.AbstractEscherOptRecord;

public final class EscherOptGetter implements Supplier {
    public final int tag;
    public final AbstractEscherOptRecord optRecord;
    public EscherOptGetter(final AbstractEscherOptRecord optRecord, int tag) {
        this.tag = tag;
        this.optRecord = optRecord;
    }

    @Override
    public final Object get() {
        switch(tag) {
            case 0:
                return AbstractEscherOptRecord.b(optRecord);
            case 1:
                return optRecord.isContainerRecord();
            default:
                return optRecord.getEscherProperties();
        }
    }
}

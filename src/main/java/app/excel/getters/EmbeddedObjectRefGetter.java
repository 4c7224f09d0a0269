/*
 * Binds an EmbeddedObjectRefSubRecord to a selector, so get returns one of eight values, each
 * obtained by passing the record to a static method on its class.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.EmbeddedObjectRefSubRecord;

public final class EmbeddedObjectRefGetter implements Supplier {
    public final int selector;
    public final EmbeddedObjectRefSubRecord record;

    public EmbeddedObjectRefGetter(final EmbeddedObjectRefSubRecord record, final int selector) {
        this.selector = selector;
        this.record = record;
    }



    @Override
    public final Object get() {
        // Selectors 0 to 6 call a, e, c, f, d, h and g in that order. b is the default, so 7 and
        // any negative or larger selector land there. Renumbering a case changes which value
        // existing callers receive.
        switch (selector) {
            case 0: return EmbeddedObjectRefSubRecord.a(record);
            case 1: return EmbeddedObjectRefSubRecord.e(record);
            case 2: return EmbeddedObjectRefSubRecord.c(record);
            case 3: return EmbeddedObjectRefSubRecord.f(record);
            case 4: return EmbeddedObjectRefSubRecord.d(record);
            case 5: return EmbeddedObjectRefSubRecord.h(record);
            case 6: return EmbeddedObjectRefSubRecord.g(record);
            default: return EmbeddedObjectRefSubRecord.b(record);
        }
    }

}

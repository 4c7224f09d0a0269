/*
 * Wraps a ProtectRecord so get yields either the static a's result or the protect value, depending
 * on the selector.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.ProtectRecord;

public final class ProtectGetter implements Supplier {
    public final int selector;
    public final ProtectRecord record;

    public ProtectGetter(final ProtectRecord record, final int selector) {
        this.selector = selector;
        this.record = record;
    }



    @Override
    public final Object get() {
        // Only selector 0 takes the first branch; 1, -1 or any other value returns getProtect.
        switch (selector) {
            case 0: return ProtectRecord.a(record);
            default: return record.getProtect();
        }
    }

}

/*
 * Supplies one of two values from a ProtectionRev4Record, picked by the selector stored at
 * construction.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.ProtectionRev4Record;

public final class ProtectionRev4Getter implements Supplier {
    public final int selector;
    public final ProtectionRev4Record record;

    public ProtectionRev4Getter(final ProtectionRev4Record record, final int selector) {
        this.selector = selector;
        this.record = record;
    }



    @Override
    public final Object get() {
        // Selector 0 calls the static a. Every other value falls to the default and returns
        // getProtect, read from the record when get runs.
        switch (selector) {
            case 0: return ProtectionRev4Record.a(record);
            default: return record.getProtect();
        }
    }

}

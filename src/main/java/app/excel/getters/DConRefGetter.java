/*
 * Wraps one DConRefRecord with a selector fixed at construction, so each get call reads the one
 * record property that selector picks and returns it boxed as an Object.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.DConRefRecord;

public final class DConRefGetter implements Supplier {
    public final int selector;
    public final DConRefRecord record;

    public DConRefGetter(final DConRefRecord record, final int selector) {
        this.selector = selector;
        this.record = record;
    }



    @Override
    public final Object get() {
        // Selectors 0 to 3 give the row and column bounds, and 4 and 5 call the static a and b.
        // Any other value, such as 6 or -1, falls to the default and returns the readable path.
        switch (selector) {
            case 0: return record.getFirstRow();
            case 1: return record.getLastRow();
            case 2: return record.getFirstColumn();
            case 3: return record.getLastColumn();
            case 4: return DConRefRecord.a(record);
            case 5: return DConRefRecord.b(record);
            default: return record.getReadablePath();
        }
    }

}

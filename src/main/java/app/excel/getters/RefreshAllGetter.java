/*
 * Wraps a RefreshAllRecord so get returns either the static a's result or the refresh-all value,
 * as chosen by the selector.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.RefreshAllRecord;

public final class RefreshAllGetter implements Supplier {
    public final int selector;
    public final RefreshAllRecord record;

    public RefreshAllGetter(final RefreshAllRecord record, final int selector) {
        this.selector = selector;
        this.record = record;
    }



    @Override
    public final Object get() {
        // Selector 0 alone takes the first branch; every other value returns getRefreshAll.
        switch (selector) {
            case 0: return RefreshAllRecord.a(record);
            default: return record.getRefreshAll();
        }
    }

}

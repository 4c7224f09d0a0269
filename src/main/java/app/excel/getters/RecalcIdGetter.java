/*
 * Wraps a RecalcIdRecord so get returns either the static a's result or the engine ID, as chosen
 * by the fixed selector.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.RecalcIdRecord;

public final class RecalcIdGetter implements Supplier {
    public final int selector;
    public final RecalcIdRecord record;

    public RecalcIdGetter(final RecalcIdRecord record, final int selector) {
        this.selector = selector;
        this.record = record;
    }



    @Override
    public final Object get() {
        // The engine ID is the default branch, reached by 1 or by any value other than 0.
        switch (selector) {
            case 0: return RecalcIdRecord.a(record);
            default: return record.getEngineId();
        }
    }

}

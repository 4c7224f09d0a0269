/*
 * Supplier over a MergeCellsRecord that returns either the number of merged areas or a second
 * value, as a fixed selector decides.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.MergeCellsRecord;

public final class MergeCellsGetter implements Supplier {
    public final int selector;
    public final MergeCellsRecord record;

    public MergeCellsGetter(MergeCellsRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Any selector other than 0 takes the default branch rather than throwing.
        switch(this.selector) {
            case 0:
                return this.record.getNumAreas();
            default:
                return MergeCellsRecord.b(this.record);
        }
    }
}

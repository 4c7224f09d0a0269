/*
 * Wraps a DBCellRecord so get() returns one of two values, depending on a fixed selector.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.DBCellRecord;

public final class DbCellGetter implements Supplier {
    public final int selector;
    public final DBCellRecord record;

    public DbCellGetter(DBCellRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Only 0 takes the first branch; every other selector, negatives included, takes the
        // default.
        switch(this.selector) {
            case 0:
                return DBCellRecord.a(this.record);
            default:
                return DBCellRecord.b(this.record);
        }
    }
}

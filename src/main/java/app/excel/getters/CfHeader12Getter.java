/*
 * Supplier over a CFHeader12Record with two outcomes, decided by a selector fixed at construction.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.CFHeader12Record;

public final class CfHeader12Getter implements Supplier {
    public final int selector;
    public final CFHeader12Record record;

    public CfHeader12Getter(CFHeader12Record record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Only selector 0 takes the first branch; 1, 2 or any other value returns the future
        // header.
        switch(this.selector) {
            case 0:
                return CFHeader12Record.a(this.record);
            default:
                return this.record.getFutureHeader();
        }
    }
}

/*
 * Reads one value of a conditional-format header per get() call; the field type is CFHeaderBase,
 * so any subclass instance can be passed.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.CFHeaderBase;

public final class CfHeaderBaseGetter implements Supplier {
    public final int selector;
    public final CFHeaderBase record;

    public CfHeaderBaseGetter(CFHeaderBase record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selector 3 returns the single enclosing range and 4 the list of individual ranges; every
        // value past 3 or below 0 returns the list.
        switch(this.selector) {
            case 0:
                return this.record.getID();
            case 1:
                return this.record.getNumberOfConditionalFormats();
            case 2:
                return this.record.getNeedRecalculation();
            case 3:
                return this.record.getEnclosingCellRange();
            default:
                return this.record.getCellRanges();
        }
    }
}

/*
 * Exposes one value of a CFRuleBase, such as its condition type, operator, formatting blocks or
 * formulas, through Supplier, chosen by a fixed selector. Any subclass of CFRuleBase can be
 * passed.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.CFRuleBase;

public final class CfRuleBaseGetter implements Supplier {
    public final int selector;
    public final CFRuleBase record;

    /**
     * The selector comes before the record here, as in ColumnInfoGetter but unlike the other
     * getters beside it; the distinct parameter types make a swapped call fail to compile.
     */
    public CfRuleBaseGetter(int selector, CFRuleBase record) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selector 7 reads the first formula; 8 and any value outside 0..7 return the second
        // formula.
        switch(this.selector) {
            case 0:
                return this.record.getConditionType();
            case 1:
                return this.record.getComparisonOperation();
            case 2:
                return this.record.getOptions();
            case 3:
                return CFRuleBase.a(this.record);
            case 4:
                return this.record.getFontFormatting();
            case 5:
                return this.record.getBorderFormatting();
            case 6:
                return this.record.getPatternFormatting();
            case 7:
                return this.record.getFormula1();
            default:
                return this.record.getFormula2();
        }
    }
}

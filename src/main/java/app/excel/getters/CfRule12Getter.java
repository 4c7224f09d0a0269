/*
 * Supplier that reads one of twelve values of a CFRule12Record, chosen by a selector that stays
 * fixed for the getter's lifetime. Each get() call runs exactly one branch and boxes any primitive
 * result.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.CFRule12Record;

public final class CfRule12Getter implements Supplier {
    public final int selector;
    public final CFRule12Record record;

    public CfRule12Getter(CFRule12Record record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selectors 2, 3 and 4 return the data-bar, multi-state and color-gradient formatting
        // objects, 7 the expression scale and 9 the priority; 11 and any value outside 0..10 hit
        // the default branch.
        switch(this.selector) {
            case 0:
                return CFRule12Record.f(this.record);
            case 1:
                return CFRule12Record.d(this.record);
            case 2:
                return this.record.getDataBarFormatting();
            case 3:
                return this.record.getMultiStateFormatting();
            case 4:
                return this.record.getColorGradientFormatting();
            case 5:
                return this.record.getFutureHeader();
            case 6:
                return CFRule12Record.g(this.record);
            case 7:
                return this.record.getParsedExpressionScale();
            case 8:
                return CFRule12Record.b(this.record);
            case 9:
                return this.record.getPriority();
            case 10:
                return CFRule12Record.e(this.record);
            default:
                return CFRule12Record.c(this.record);
        }
    }
}

/*
 * Exposes one of four values of an OldFormulaRecord, among them the options, the formula and the
 * cached value, through Supplier with a fixed selector.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.OldFormulaRecord;

public final class OldFormulaGetter implements Supplier {
    public final int selector;
    public final OldFormulaRecord record;

    public OldFormulaGetter(OldFormulaRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Selector 3 and any value outside 0..2 return the cached value, autoboxed.
        switch(this.selector) {
            case 0:
                return OldFormulaRecord.a(this.record);
            case 1:
                return this.record.getOptions();
            case 2:
                return this.record.getFormula();
            default:
                return this.record.getValue();
        }
    }
}

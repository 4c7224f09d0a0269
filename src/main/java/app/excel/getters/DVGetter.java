/*
 * Pairs a DVRecord with a selector so get can return a single data validation property, read from
 * the record at call time.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.DVRecord;

public final class DVGetter implements Supplier {
    public final int selector;
    public final DVRecord record;

    public DVGetter(final DVRecord record, final int selector) {
        this.selector = selector;
        this.record = record;
    }



    @Override
    public final Object get() {
        // Selectors 1 to 4 return the prompt and error titles and texts, and 5 and 6 the two
        // formulas. Selector 0 calls the static b, and every unlisted selector calls the static a.
        switch (selector) {
            case 0: return DVRecord.b(record);
            case 1: return record.getPromptTitle();
            case 2: return record.getErrorTitle();
            case 3: return record.getPromptText();
            case 4: return record.getErrorText();
            case 5: return record.getFormula1();
            case 6: return record.getFormula2();
            default: return DVRecord.a(record);
        }
    }

}

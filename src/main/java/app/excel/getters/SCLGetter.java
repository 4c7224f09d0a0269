/*
 * Wraps an SCLRecord so get returns either its numerator or its denominator.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.SCLRecord;

public final class SCLGetter implements Supplier {
    public final int selector;
    public final SCLRecord record;

    public SCLGetter(final SCLRecord record, final int selector) {
        this.selector = selector;
        this.record = record;
    }



    @Override
    public final Object get() {
        // Only 0 gives the numerator. Every other selector, such as 1 or -1, returns the
        // denominator.
        switch (selector) {
            case 0: return record.getNumerator();
            default: return record.getDenominator();
        }
    }

}

/*
 * Returns either the default or the current country of a CountryRecord through Supplier, decided
 * by a selector set at construction.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.CountryRecord;

public final class CountryGetter implements Supplier {
    public final int selector;
    public final CountryRecord record;

    public CountryGetter(CountryRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public final Object get() {
        // Only 0 selects the default country; every other value, negatives included, yields the
        // current country.
        switch(this.selector) {
            case 0:
                return this.record.getDefaultCountry();
            default:
                return this.record.getCurrentCountry();
        }
    }
}

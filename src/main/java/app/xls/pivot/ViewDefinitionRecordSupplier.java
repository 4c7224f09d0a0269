/*
 * Exposes one value of a POI ViewDefinitionRecord through Supplier by passing the record to one of
 * twenty-two static accessors, chosen by the selector fixed at construction. Nothing is cached, so
 * every get() call runs the chosen accessor again.
 */
package app.xls.pivot;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.pivottable.ViewDefinitionRecord;

public final class ViewDefinitionRecordSupplier implements Supplier {

    // picks which value of the record get() returns
    public final int selector;
    public final ViewDefinitionRecord record;

    public ViewDefinitionRecordSupplier(ViewDefinitionRecord record, int selector) {
        this.selector = selector;
        this.record = record;
    }

    @Override
    public Object get() {

        // Selectors map to accessors in no alphabetical order; for example 0 goes to d, 8 to a and
        // 21 to b. A caller's number must be checked against this table, not against the accessor
        // names.
        switch(selector) {
            case 0:
                return ViewDefinitionRecord.d(record);

            case 1:
                return ViewDefinitionRecord.p(record);

            case 2:
                return ViewDefinitionRecord.h(record);

            case 3:
                return ViewDefinitionRecord.j(record);

            case 4:
                return ViewDefinitionRecord.s(record);

            case 5:
                return ViewDefinitionRecord.l(record);

            case 6:
                return ViewDefinitionRecord.n(record);

            case 7:
                return ViewDefinitionRecord.k(record);

            case 8:
                return ViewDefinitionRecord.a(record);

            case 9:
                return ViewDefinitionRecord.u(record);

            case 10:
                return ViewDefinitionRecord.q(record);

            case 11:
                return ViewDefinitionRecord.c(record);

            case 12:
                return ViewDefinitionRecord.v(record);

            case 13:
                return ViewDefinitionRecord.g(record);

            case 14:
                return ViewDefinitionRecord.e(record);

            case 15:
                return ViewDefinitionRecord.t(record);

            case 16:
                return ViewDefinitionRecord.f(record);

            case 17:
                return ViewDefinitionRecord.o(record);

            case 18:
                return ViewDefinitionRecord.i(record);

            case 19:
                return ViewDefinitionRecord.r(record);

            case 20:
                return ViewDefinitionRecord.m(record);

            // Selector 21 and any value outside 0 to 20 land here, so an out-of-range selector
            // returns this accessor's result instead of throwing.
            default:
                return ViewDefinitionRecord.b(record);
        }
    }
}

/*
 * Exposes one chosen value of a POI FtrHeader through Supplier, and the selector fixed at
 * construction decides which getter get() calls.
 */
package app.xls.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.common.FtrHeader;

public final class FtrHeaderSupplier implements Supplier {

    // picks which value of the header get() returns
    public final int selector;
    public final FtrHeader header;

    public FtrHeaderSupplier(FtrHeader header, int selector) {
        this.selector = selector;
        this.header = header;
    }

    @Override
    public Object get() {

        switch(selector) {
            case 0:
                return header.getRecordType();

            // Selector 1 still reaches its own case, so every value other than 0 and 1 returns the
            // associated range.
            default:
                return header.getAssociatedRange();

            case 1:
                return header.getGrbitFrt();
        }
    }
}

/*
 * Lets one Supplier read any of eleven PrintSetupRecord properties, with the selector fixed at
 * construction choosing which. Values are read from the record on each get call and boxed.
 */
package app.excel.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.PrintSetupRecord;

public final class PrintSetupGetter implements Supplier {
    public final int selector;
    public final PrintSetupRecord record;

    public PrintSetupGetter(final PrintSetupRecord record, final int selector) {
        this.selector = selector;
        this.record = record;
    }



    @Override
    public final Object get() {
        // Cases 0 to 9 run from paper size through vertical resolution, and the footer margin has
        // its own case 1. The header margin sits in the default, so selector 10, like any other
        // unlisted value, returns it.
        switch (selector) {
            case 0: return record.getPaperSize();
            case 1: return record.getFooterMargin();
            case 2: return record.getCopies();
            case 3: return record.getScale();
            case 4: return record.getPageStart();
            case 5: return record.getFitWidth();
            case 6: return record.getFitHeight();
            case 7: return record.getOptions();
            case 8: return record.getHResolution();
            case 9: return record.getVResolution();
            default: return record.getHeaderMargin();
        }
    }

}

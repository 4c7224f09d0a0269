/*
 * Exposes one of two values of a POI FormatRun through Supplier: selector 0 gives the character
 * position and any other selector gives the font index, boxed as an Object.
 */
package app.xls.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.common.FormatRun;

public final class FormatRunSupplier implements Supplier {

    // picks which value of the run get() returns
    public final int selector;
    public final FormatRun run;

    public FormatRunSupplier(FormatRun run, int selector) {
        this.selector = selector;
        this.run = run;
    }

    @Override
    public Object get() {

        switch(selector) {
            case 0:
                return run.getCharacterPos();

            default:
                return run.getFontIndex();
        }
    }
}

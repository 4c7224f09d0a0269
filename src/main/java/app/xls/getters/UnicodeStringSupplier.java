/*
 * Exposes one chosen value of a POI UnicodeString through Supplier, and the selector fixed at
 * construction picks the accessor that each get() call runs.
 */
package app.xls.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.common.UnicodeString;

public final class UnicodeStringSupplier implements Supplier {

    // picks which value of the string get() returns
    public final int selector;
    public final UnicodeString string;

    public UnicodeStringSupplier(UnicodeString string, int selector) {
        this.selector = selector;
        this.string = string;
    }

    @Override
    public Object get() {

        switch(selector) {
            case 0:
                return string.getCharCount();

            // Cases 1 to 3 below still match first, so only selectors outside 0 to 3 return the
            // extended RST here.
            default:
                return string.getExtendedRst();

            case 1:
                return string.getOptionFlags();

            case 2:
                return string.getString();

            case 3:
                return UnicodeString.a(string);
        }
    }
}

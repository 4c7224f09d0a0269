/*
 * Exposes one chosen property of a POI ExtendedColor through Supplier, and the selector fixed at
 * construction picks which getter each get() call runs.
 */
package app.xls.getters;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.common.ExtendedColor;

public final class ExtendedColorSupplier implements Supplier {

    // picks which value of the color get() returns
    public final int selector;
    public final ExtendedColor color;

    public ExtendedColorSupplier(ExtendedColor color, int selector) {
        this.selector = selector;
        this.color = color;
    }

    @Override
    public Object get() {

        switch(selector) {
            case 0:
                return color.getType();

            // Cases 1 to 3 below still match first, so only selectors outside 0 to 3 reach here;
            // primitive results are boxed because get() returns Object.
            default:
                return color.getThemeIndex();

            case 1:
                return color.getTint();

            case 2:
                return color.getColorIndex();

            case 3:
                return color.getRGBA();
        }
    }
}

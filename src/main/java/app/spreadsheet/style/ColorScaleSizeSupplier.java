/*
 * Wraps a color scale element as a Supplier that reports how many cfvo or color children it holds,
 * as chosen by the ordinal fixed at construction; each call reads the current count.
 */
package app.spreadsheet.style;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColorScaleImpl;

/** Supplies the size of a color scale array; the ordinal picks which one. */
public final class ColorScaleSizeSupplier implements Supplier {

    public final int ordinal;
    public final CTColorScaleImpl target;

    public ColorScaleSizeSupplier(final CTColorScaleImpl t, final int o) {
        super();
        ordinal = o;
        target = t;
    }

    @Override
    public final Object get() {
        final Integer rval;
        switch (ordinal) {
            case 0:
                rval = target.sizeOfCfvoArray();
                break;
            // Any ordinal but 0 counts colors.
            default:
                rval = target.sizeOfColorArray();
                break;
        }
        return rval;
    }
}

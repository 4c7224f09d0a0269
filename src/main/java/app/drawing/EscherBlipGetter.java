/*
 * Supplier over a bitmap blip whose tag, fixed at construction, picks the read: 0 calls the static
 * method b, 1 reads the UID, and every other tag reads the marker.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherBitmapBlip;

public final class EscherBlipGetter implements Supplier {
    public final int tag;
    public final EscherBitmapBlip blip;
    public EscherBlipGetter(final EscherBitmapBlip blip, int tag) {
        this.tag = tag;
        this.blip = blip;
    }

    @Override
    public final Object get() {
        switch(tag) {
            case 0:
                return EscherBitmapBlip.b(blip);
            case 1:
                return blip.getUID();
            default:
                return blip.getMarker();
        }
    }
}

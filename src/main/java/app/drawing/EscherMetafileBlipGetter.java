/*
 * Supplier over a metafile blip that returns one property per instance, picked by the final tag.
 * Tags 0 to 5 read the UID, uncompressed size, bounds, EMU size, compressed size and compressed
 * flag; any other tag returns the filter.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherMetafileBlip;

public final class EscherMetafileBlipGetter implements Supplier {
    public final int tag;
    public final EscherMetafileBlip metafileBlip;
    public EscherMetafileBlipGetter(final EscherMetafileBlip metafileBlip, int tag) {
        this.tag = tag;
        this.metafileBlip = metafileBlip;
    }

    @Override
    public final Object get() {
        switch(tag) {
            case 0:
                return metafileBlip.getUID();
            case 1:
                return metafileBlip.getUncompressedSize();
            case 2:
                return metafileBlip.getBounds();
            case 3:
                return metafileBlip.getSizeEMU();
            case 4:
                return metafileBlip.getCompressedSize();
            case 5:
                // The boolean is autoboxed to Boolean, since get returns Object.
                return metafileBlip.isCompressed();
            default:
                return metafileBlip.getFilter();
        }
    }
}

/*
 * Supplies one field of a client anchor record, chosen by the tag given at construction. Tags 0 to
 * 8 read the flag and then the two corners as column, dx, row, dy groups; any other tag returns
 * the remaining data.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherClientAnchorRecord;

public final class EscherClientAnchorGetter implements Supplier {
    public final int tag;
    public final EscherClientAnchorRecord clientAnchor;
    public EscherClientAnchorGetter(final EscherClientAnchorRecord clientAnchor, int tag) {
        this.tag = tag;
        this.clientAnchor = clientAnchor;
    }

    @Override
    public final Object get() {
        switch(tag) {
            case 0:
                return clientAnchor.getFlag();
            case 1:
                return clientAnchor.getCol1();
            case 2:
                return clientAnchor.getDx1();
            case 3:
                return clientAnchor.getRow1();
            case 4:
                return clientAnchor.getDy1();
            case 5:
                return clientAnchor.getCol2();
            case 6:
                return clientAnchor.getDx2();
            case 7:
                return clientAnchor.getRow2();
            case 8:
                return clientAnchor.getDy2();
            // Tag 9 and any unlisted tag, such as -1, end up here.
            default:
                return clientAnchor.getRemainingData();
        }
    }
}

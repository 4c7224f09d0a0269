/*
 * Supplier over a child anchor record: tag 0 passes the record to the static method a, and tags 1
 * to 3 read dx1, dy1 and dx2. Any other tag reads dy2, and the record is read anew on every get
 * call.
 */
package app.drawing;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherChildAnchorRecord;

public final class EscherChildAnchorGetter implements Supplier {
    public final int tag;
    public final EscherChildAnchorRecord childAnchor;
    public EscherChildAnchorGetter(final EscherChildAnchorRecord childAnchor, int tag) {
        this.tag = tag;
        this.childAnchor = childAnchor;
    }

    @Override
    public final Object get() {
        switch(tag) {
            case 0:
                return EscherChildAnchorRecord.a(childAnchor);
            case 1:
                return childAnchor.getDx1();
            case 2:
                return childAnchor.getDy1();
            case 3:
                return childAnchor.getDx2();
            default:
                return childAnchor.getDy2();
        }
    }
}

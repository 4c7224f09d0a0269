/*
 * Unsets one child element of a table cell-margin or table-borders XML bean passed to accept(), or
 * normalizes a DOM node; the choice rests only on the selector given to the constructor, so one
 * instance holds no other state and can be applied to many objects.
 */
package xwpf.functions;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.store.DomImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblBorders;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblCellMar;

public final class BorderUnsetConsumer implements Consumer {
    // Selects which element is unset on the accepted object.
    public final int kind;

    public BorderUnsetConsumer(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Kinds 0, 1, 8 and 9 expect cell margins and kinds 2 to 7 expect table borders; the
        // argument is cast without a check, so a wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                ((CTTblCellMar) obj).unsetTop();
                return;
            case 1:
                ((CTTblCellMar) obj).unsetLeft();
                return;
            case 2:
                ((CTTblBorders) obj).unsetBottom();
                return;
            case 3:
                ((CTTblBorders) obj).unsetInsideH();
                return;
            case 4:
                ((CTTblBorders) obj).unsetInsideV();
                return;
            case 5:
                ((CTTblBorders) obj).unsetLeft();
                return;
            case 6:
                ((CTTblBorders) obj).unsetTop();
                return;
            case 7:
                ((CTTblBorders) obj).unsetRight();
                return;
            case 8:
                ((CTTblCellMar) obj).unsetBottom();
                return;
            case 9:
                ((CTTblCellMar) obj).unsetRight();
                return;
            // Every kind above 9 or below 0 lands here and treats the argument as a DOM node.
            default:
                DomImpl.node_normalize((DomImpl.Dom) obj);
                return;
        }
    }
}

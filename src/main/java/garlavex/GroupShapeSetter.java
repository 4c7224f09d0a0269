/*
 * Replaces the child at a given position of a group shape. The position comes as the first
 * argument and the new child as the second, and the case index picks the list.
 */
package garlavex;

import com.microsoft.schemas.office.drawing.x2008.diagram.CTGroupShape;
import com.microsoft.schemas.office.drawing.x2008.diagram.CTShape;
import com.microsoft.schemas.office.drawing.x2008.diagram.impl.CTGroupShapeImpl;

import java.util.function.BiConsumer;

public final class GroupShapeSetter implements BiConsumer {
    public final int caseIndex;
    public final CTGroupShapeImpl groupShape;

    public GroupShapeSetter(final CTGroupShapeImpl groupShape, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.groupShape = groupShape;
    }

    @Override
    public final void accept(Object o, Object o2) {
        final int caseIndex = this.caseIndex;
        // The position is unboxed before the switch, so a null first argument throws before any
        // list is touched.
        final int intValue = (Integer) o;
        // Index 0 writes into the shape list and expects a CTShape. Any other index writes into
        // the nested-group list and expects a CTGroupShape; a mismatched second argument fails
        // with ClassCastException.
        switch (caseIndex) {
            case 0:
                this.groupShape.setSpArray(intValue, (CTShape) o2);
                break;
            default:
                this.groupShape.setGrpSpArray(intValue, (CTGroupShape) o2);
        }
    }
}

/*
 * On each get() call, reports how many plain shapes or how many nested group shapes a group shape
 * holds, with the case index choosing which count.
 */
package garlavex;

import com.microsoft.schemas.office.drawing.x2008.diagram.impl.CTGroupShapeImpl;

import java.util.function.Supplier;

public final class GroupShapeSizeSupplier implements Supplier {
    public final int caseIndex;
    public final CTGroupShapeImpl groupShape;

    public GroupShapeSizeSupplier(final CTGroupShapeImpl groupShape, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.groupShape = groupShape;
    }

    @Override
    public final Object get() {
        // Sizes are read live, not stored, so the count follows later inserts and removals. Index
        // 0 counts shapes; any other index counts nested groups.
        switch (caseIndex) {
            case 0:
                return this.groupShape.sizeOfSpArray();
            default:
                return this.groupShape.sizeOfGrpSpArray();
        }
    }
}

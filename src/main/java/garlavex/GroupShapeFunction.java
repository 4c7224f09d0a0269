/*
 * Applies an Integer position to one of a group shape's two child lists, plain shapes or nested
 * group shapes. The case index picks both the list and the action: read the child at that position
 * or insert a new one there.
 */
package garlavex;

import com.microsoft.schemas.office.drawing.x2008.diagram.impl.CTGroupShapeImpl;

import java.util.function.Function;

public final class GroupShapeFunction implements Function {
    public final int caseIndex;
    public final CTGroupShapeImpl groupShape;

    public GroupShapeFunction(final CTGroupShapeImpl groupShape, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.groupShape = groupShape;
    }

    @Override
    public final Object apply(Object o) {
        final int caseIndex = this.caseIndex;
        final int intValue = (Integer) o;
        // Indexes 0 and 2 read, from the shape and nested-group lists. Index 1 inserts a shape,
        // and any index outside 0 to 2 inserts a nested group.
        switch (caseIndex) {
            case 0:
                return this.groupShape.getSpArray(intValue);
            case 1:
                return this.groupShape.insertNewSp(intValue);
            case 2:
                return this.groupShape.getGrpSpArray(intValue);
            default:
                return this.groupShape.insertNewGrpSp(intValue);
        }
    }
}

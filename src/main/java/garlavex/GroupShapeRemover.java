/*
 * Removes a child from a group shape by position, taking the position as the consumed element.
 * Index 0 targets the shape list; every other index targets the nested-group list.
 */
package garlavex;

import com.microsoft.schemas.office.drawing.x2008.diagram.impl.CTGroupShapeImpl;

import java.util.function.Consumer;

public final class GroupShapeRemover implements Consumer {
    public final int caseIndex;
    public final CTGroupShapeImpl groupShape;

    public GroupShapeRemover(final CTGroupShapeImpl groupShape, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.groupShape = groupShape;
    }

    @Override
    public final void accept(Object o) {
        switch (caseIndex) {
            case 0:
                // Casting an Object with (int) unboxes it through Integer. A null element throws
                // NullPointerException, and a Long throws ClassCastException.
                this.groupShape.removeSp((int) o);
                return;
            default:
                this.groupShape.removeGrpSp((int) o);
        }
    }
}

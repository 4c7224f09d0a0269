/*
 * Feeds schema components one at a time into a shared StscState. The case index decides which
 * static StscState method receives them, and so which component kind each element must be.
 */
package dravazo;

import java.util.function.Consumer;

import org.apache.xmlbeans.SchemaAttributeGroup;
import org.apache.xmlbeans.SchemaGlobalAttribute;
import org.apache.xmlbeans.SchemaGlobalElement;
import org.apache.xmlbeans.SchemaIdentityConstraint;
import org.apache.xmlbeans.SchemaModelGroup;
import org.apache.xmlbeans.impl.schema.StscState;

public final class StscStateConsumer implements Consumer {
    public final int caseIndex;
    /**
     * Every accepted element is passed together with this same state, so all calls through one
     * instance act on one StscState.
     */
    public final StscState state;

    public StscStateConsumer(final StscState state, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final void accept(Object o) {
        // Index 0 expects global elements, 1 global attributes, 2 model groups, 3 attribute
        // groups, and any other index identity constraints. An element of the wrong kind fails
        // with ClassCastException before any StscState method runs.
        switch (caseIndex) {
            case 0:
                StscState.b(this.state, (SchemaGlobalElement) o);
                return;
            case 1:
                StscState.d(this.state, (SchemaGlobalAttribute) o);
                return;
            case 2:
                StscState.a(this.state, (SchemaModelGroup) o);
                return;
            case 3:
                StscState.e(this.state, (SchemaAttributeGroup) o);
                return;
            default:
                StscState.c(this.state, (SchemaIdentityConstraint) o);
        }
    }
}

/*
 * Tests either a map entry or a string against a fixed set of names, with the case index picking
 * which test applies.
 */
package dravazo;

import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.apache.xmlbeans.impl.schema.SchemaDependencies;

public final class SchemaDependencyPredicate implements Predicate {
    public final int caseIndex;
    public final Set names;

    public SchemaDependencyPredicate(final Set names, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.names = names;
    }

    @Override
    public final boolean test(Object o) {
        // Case 0 hands the set and the entry to SchemaDependencies.c. Every other index is plain
        // membership, e.g. with names {a, b}, b gives true and c gives false.
        switch (caseIndex) {
            case 0:
                return SchemaDependencies.c(names, (Map.Entry) o);
            default:
                return names.contains((String) o);
        }
    }
}

/*
 * Wraps one of three tests behind Predicate. All three share one stored Comparable whose real type
 * depends on the case index: a String for cases 0 and 1, a Path otherwise.
 */
package bindingconfig;

import java.nio.file.Path;
import java.util.function.Predicate;

import org.apache.xmlbeans.impl.config.BindingConfigImpl;
import org.apache.xmlbeans.impl.config.InterfaceExtensionImpl;
import org.apache.xmlbeans.impl.config.PrePostExtensionImpl;

public final class BindingExtensionPredicate implements Predicate {
    public final int caseIndex;
    public final Comparable value;

    public BindingExtensionPredicate(final Comparable value, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final boolean test(Object o) {
        // The casts are not checked against caseIndex. Pairing an index with the wrong value or
        // element type fails with ClassCastException when test runs, not at construction.
        switch (caseIndex) {
            case 0:
                return BindingConfigImpl.b((String) value, (InterfaceExtensionImpl) o);
            case 1:
                return BindingConfigImpl.c((String) value, (PrePostExtensionImpl) o);
            default:
                // Path.startsWith compares whole name elements. A stored /a/b passes for /a, but a
                // stored /ab/c fails for /a.
                return ((Path) value).startsWith((Path) o);
        }
    }
}

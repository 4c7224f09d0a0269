/*
 * Filters reflection results with one of two tests chosen at construction: top-level ClassInfo
 * entries for type 0, and interfaces among Class objects for any other type.
 */
package app.util.filter;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class ClassPredicate implements Predicate {
    public final int type;

    public ClassPredicate(int type) {
        this.type = type;
    }

    @Override
    public boolean apply(Object o) {
        // Elements must match the type given at construction, or apply throws ClassCastException.
        switch (type) {
            case 0:
                return ((ClassPath.ClassInfo) o).isTopLevel();
            default:
                return ((Class<?>) o).isInterface();
        }
    }
}

/*
 * Guava Function that holds only kind, so one instance per kind can be reused. apply casts its
 * input to the type that kind expects and returns the converted value: Iterable for 0, Map for 1,
 * String for 2, Collection for 3, and ClosingFuture for every other value.
 */
package app.functions;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.TreeBasedTable;
import com.google.common.net.MediaType;
import com.google.common.util.concurrent.ClosingFuture;

import java.util.Collection;
import java.util.Map;

// One of several stateless conversions, chosen by kind.
public final class GuavaFunction implements Function {
    public final int kind;

    public GuavaFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply( Object param ) {
        switch (kind) {
            default:
                return ClosingFuture.Combiner.a( (ClosingFuture) param );
            case 0:
                return ((Iterable) param).iterator();
            case 1:
                return TreeBasedTable.a( (Map) param );
            case 2:
                return MediaType.a( (String) param );
            case 3:
                // Copies the collection into an immutable multiset, keeping the count of each
                // duplicate element.
                return ImmutableMultiset.copyOf( (Collection) param );
        }
    }
}

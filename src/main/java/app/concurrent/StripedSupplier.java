/*
 * Supplies a Striped instance sized by a stored stripe count, choosing the factory method by an
 * integer fixed at construction.
 */
package app.concurrent;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

public final class StripedSupplier implements Supplier {
    public final int kind;
    public final int stripeCount;

    public StripedSupplier(int stripeCount, int kind) {
        this.kind = kind;
        this.stripeCount = stripeCount;
    }

    @Override
    public Object get() {
        // Kind 0 passes stripeCount to Striped.a, and any other kind passes it to Striped.c. The
        // constructor stores the count without checking it.
        switch (kind) {
            case 0:
                return Striped.a(stripeCount);
            default:
                return Striped.c(stripeCount);
        }
    }
}

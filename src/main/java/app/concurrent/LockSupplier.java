/*
 * Supplies a lock object each time get is called, choosing the kind of lock by an integer fixed at
 * construction.
 */
package app.concurrent;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LockSupplier implements Supplier {
    public final int kind;

    public LockSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kind 0 returns whatever Striped.b yields. Any other kind builds a new
        // ReentrantReadWriteLock on every call, so no two callers share that lock.
        switch (kind) {
            case 0:
                return Striped.b();
            default:
                return new ReentrantReadWriteLock();
        }
    }
}

/*
 * Performs a compare-and-swap on an object field of an AbstractFuture through Unsafe.
 */
package app.concurrent;

import com.google.common.util.concurrent.AbstractFuture;

import sun.misc.Unsafe;

public abstract class FutureCasHelper {
    public static boolean casObjectField(Unsafe unsafe, AbstractFuture future, long offset, Object oldValue, Object newValue) {
        // The loop retries until either the swap succeeds or the field no longer holds oldValue.
        // As a result, false means another thread really changed the field.
        while (true) {
            if (unsafe.compareAndSwapObject(future, offset, oldValue, newValue)) return true;
            if (unsafe.getObject(future, offset) != oldValue) return false;
        }
    }
}

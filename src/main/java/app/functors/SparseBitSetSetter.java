/*
 * Sets bit elementIndex in the SparseBitSet passed as the object argument, so a bit set can be
 * filled through an object-plus-int consumer.
 */
package app.functors;

import com.zaxxer.sparsebits.SparseBitSet;

import java.util.function.ObjIntConsumer;

public final class SparseBitSetSetter implements ObjIntConsumer {

    @Override
    public final void accept(Object elementValue, int elementIndex) {
        ((SparseBitSet) elementValue).set(elementIndex);
    }
}

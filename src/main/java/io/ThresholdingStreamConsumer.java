/*
 * Runs one of two IOConsumer actions on its argument, chosen by an integer code. Code 0 passes a
 * ThresholdingOutputStream to an IOUtils helper, and any other code hands the raw object to a
 * static IOConsumer helper.
 */
package io;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.ThresholdingOutputStream;

/** Consumer whose action is selected by {@code kind}. */
public final class ThresholdingStreamConsumer implements IOConsumer {
    public final int kind;

    public ThresholdingStreamConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            // Any code other than 0, including negatives, takes this branch.
            default: {
                IOConsumer.b(object);
                return;
            }
            case 0: 
        }
        // The argument must be a ThresholdingOutputStream here, or the cast throws
        // ClassCastException.
        IOUtils.b((ThresholdingOutputStream)object);
    }
}

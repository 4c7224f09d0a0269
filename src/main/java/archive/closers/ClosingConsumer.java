/*
 * Adapts a Closeable to a CloseableConsumer, with the behaviour fixed at construction by an
 * integer selector. Selector 0 closes the resource directly, and every other value hands it to the
 * interface's static helper a.
 */
package archive.closers;

import java.io.Closeable;
import java.io.IOException;

import org.apache.commons.compress.archivers.examples.CloseableConsumer;

public final class ClosingConsumer implements CloseableConsumer {
    // Chooses which of the delegated calls accept() performs.
    public final int selector;

    public  ClosingConsumer (int selector) {
        super();
        this.selector = selector;
    }

    @Override
    public final  void accept(Closeable closeable) throws IOException {
        switch (this.selector) {
            case 0: {
                // A null closeable throws NullPointerException here, and any IOException from
                // close propagates to the caller.
                closeable.close();
                break;
            }
            default: {
                CloseableConsumer.a(closeable);
            }
        }
    }
}

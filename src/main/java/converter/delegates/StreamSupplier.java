/*
 * Captures a converter and an InputStream. When get() is called, it forwards both to one of two
 * static converter methods chosen by the selector fixed at construction.
 */
package converter.delegates;

import java.io.InputStream;

import org.zwobble.mammoth.internal.InternalDocumentConverter;
import org.zwobble.mammoth.internal.util.SupplierWithException;

public final class StreamSupplier implements SupplierWithException {
    // Chooses which of the delegated calls get() performs.
    public final int selector;

    public final
    InternalDocumentConverter converter;

    /**
     * Stored as given, and it is not opened, read or closed in this class. Its position and
     * lifetime rest with the delegated method and the caller.
     */
    public final
    InputStream stream;

    public  StreamSupplier (InternalDocumentConverter converter, InputStream inputStream, int selector) {
        super();
        this.selector = selector;
        this.converter = converter;
        this.stream = inputStream;
    }

    @Override
    public final  Object get() {
        // Selector 0 calls b, and any other value reaches f.
        switch (this.selector) {
            case 0: {
                return InternalDocumentConverter.b(this.converter, this.stream);
            }
        }
        return InternalDocumentConverter.f(this.converter, this.stream);
    }
}

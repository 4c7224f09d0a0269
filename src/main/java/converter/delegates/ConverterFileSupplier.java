/*
 * Captures a converter and a File so that a later argument-free get() call yields the result of
 * one of two static converter methods. The selector fixed at construction chooses the method.
 */
package converter.delegates;

import java.io.File;

import org.zwobble.mammoth.internal.InternalDocumentConverter;
import org.zwobble.mammoth.internal.util.SupplierWithException;

public final class ConverterFileSupplier implements SupplierWithException {
    // Chooses which of the delegated calls get() performs.
    public final int selector;

    public final
    InternalDocumentConverter converter;

    public final
    File file;

    public  ConverterFileSupplier (InternalDocumentConverter converter, File file, int selector) {
        super();
        this.selector = selector;
        this.converter = converter;
        this.file = file;
    }

    /**
     * The override declares no throws clause, so it can only raise unchecked exceptions to its
     * caller.
     */
    @Override
    public final  Object get() {
        // Selector 0 uses e, and any other value falls past the switch to h.
        switch (this.selector) {
            case 0: {
                return InternalDocumentConverter.e(this.converter, this.file);
            }
        }
        return InternalDocumentConverter.h(this.converter, this.file);
    }
}

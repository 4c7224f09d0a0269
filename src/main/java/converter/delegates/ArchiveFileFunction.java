/*
 * Binds an InternalDocumentConverter and a File into a Function that receives an Archive. It
 * passes all three to one of two static converter methods, chosen by the selector set at
 * construction.
 */
package converter.delegates;

import java.io.File;
import java.util.function.Function;

import org.zwobble.mammoth.internal.InternalDocumentConverter;
import org.zwobble.mammoth.internal.archives.Archive;

public final class ArchiveFileFunction implements Function {
    // Chooses which of the delegated calls apply() performs.
    public final int selector;

    public final
    InternalDocumentConverter converter;

    /**
     * Fixed per instance and passed unchanged on every apply call.
     */
    public final
    File file;

    public  ArchiveFileFunction (InternalDocumentConverter converter, File file, int selector) {
        super();
        this.selector = selector;
        this.converter = converter;
        this.file = file;
    }

    @Override
    public final  Object apply(Object object) {
        // Only selector 0 reaches i. Every other value, such as 1 or -1, skips the switch and
        // returns the result of g.
        switch (this.selector) {
            case 0: {
                return InternalDocumentConverter.i(this.converter, this.file, (Archive)object);
            }
        }
        return InternalDocumentConverter.g(this.converter, this.file, (Archive)object);
    }
}

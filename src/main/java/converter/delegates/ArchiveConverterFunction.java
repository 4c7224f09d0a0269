/*
 * Wraps an InternalDocumentConverter as a Function over Archive values. The selector fixed at
 * construction picks which static converter method receives the converter and the archive.
 */
package converter.delegates;

import java.util.function.Function;

import org.zwobble.mammoth.internal.InternalDocumentConverter;
import org.zwobble.mammoth.internal.archives.Archive;

public final class ArchiveConverterFunction implements Function {
    // Chooses which of the delegated calls apply() performs.
    public final int selector;

    public final
    InternalDocumentConverter converter;

    public  ArchiveConverterFunction (InternalDocumentConverter converter, int selector) {
        super();
        this.selector = selector;
        this.converter = converter;
    }

    @Override
    public final  Object apply(Object object) {
        switch (this.selector) {
            case 0: {
                // Only selector 0 routes to j. Any other selector, including negatives, falls past
                // the switch to c, and a non-Archive argument throws ClassCastException in either
                // branch.
                return InternalDocumentConverter.j(this.converter, (Archive)object);
            }
        }
        return InternalDocumentConverter.c(this.converter, (Archive)object);
    }
}

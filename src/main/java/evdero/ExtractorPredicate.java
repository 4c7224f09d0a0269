/*
 * Bundles six unrelated element tests behind Predicate, with the case index picking one. The class
 * holds no state beyond that index.
 */
package evdero;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.poifs.filesystem.Entry;
import org.apache.xmlbeans.SchemaProperty;
import org.apache.xmlbeans.impl.schema.StscComplexTypeResolver;
import org.apache.xmlbeans.impl.xb.xsdschema.Group;

public final class ExtractorPredicate implements Predicate {
    public final int caseIndex;

    public ExtractorPredicate(final int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final boolean test(Object o) {
        // Cases 1 to 3 are all null checks and differ only in their cast, which enforces the
        // element type. A null passes any cast and yields false.
        switch (caseIndex) {
            case 0:
                return ExtractorFactory.a((Entry) o);
            case 1:
                return Objects.nonNull((URL) o);
            case 2:
                return Objects.nonNull((List) o);
            case 3:
                return Objects.nonNull((Group) o);
            case 4:
                return StscComplexTypeResolver.e((SchemaProperty) o);
            default:
                // The default case asks the file system whether the File exists. A null element
                // here throws NullPointerException rather than returning false.
                return ((File) o).exists();
        }
    }
}

/*
 * Tests a candidate object against a stored Class. It either checks directly with isInstance or
 * passes the class and the candidate, cast to a slide show, workbook or extractor provider, to a
 * static check on the matching POI factory. The selector fixed at construction picks which check
 * runs.
 */
package extractor.predicates;

import java.util.function.Predicate;

import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.extractor.ExtractorProvider;
import org.apache.poi.sl.usermodel.SlideShowFactory;
import org.apache.poi.sl.usermodel.SlideShowProvider;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.usermodel.WorkbookProvider;

public final class FactoryProviderPredicate implements Predicate {
    // Chooses which of the delegated checks test() performs.
    public final int selector;

    public final
    Class type;

    public  FactoryProviderPredicate (Class type, int selector) {
        super();
        this.selector = selector;
        this.type = type;
    }

    @Override
    public final  boolean test(Object object) {
        // The initial false only makes the variable definitely assigned, since every branch
        // overwrites it before the return.
        boolean result = false;
        switch (this.selector) {
            case 0: {
                // Selectors 0, 1 and the default cast the candidate first, so a provider of the
                // wrong kind throws ClassCastException rather than returning false.
                result = SlideShowFactory.f(this.type, (SlideShowProvider)object);
                break;
            }
            case 1: {
                result = WorkbookFactory.e(this.type, (WorkbookProvider)object);
                break;
            }
            case 2: {
                // isInstance returns false for null, so selector 2 rejects a null candidate
                // instead of throwing.
                result = this.type.isInstance(object);
                break;
            }
            default: {
                // Selectors 3 and above, and negatives, land here and require an
                // ExtractorProvider.
                result = ExtractorFactory.i(this.type, (ExtractorProvider)object);
            }
        }
        return result;
    }
}

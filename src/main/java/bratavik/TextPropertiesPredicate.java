/*
 * Tests one input with a check chosen through an integer code at construction, so one class can
 * serve as many Predicate lambdas. Code 0 and codes 1 to 22 ask whether an attribute or child is
 * present on a CTTextCharacterProperties. The other codes test providers, document parts, text
 * runs, delete options, files or strings. Its numbering differs from the supplier that makes the
 * same kind of presence checks, so codes must be read from this class's own table.
 */
package bratavik;

import java.io.File;
import java.util.Objects;
import java.util.function.Predicate;

import org.apache.commons.io.file.DeleteOption;
import org.apache.commons.io.file.PathUtils;
import org.apache.logging.log4j.spi.Provider;
import org.apache.logging.log4j.util.ProviderUtil;
import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.xslf.usermodel.XSLFDiagram;
import org.apache.poi.xslf.usermodel.XSLFSheet;
import org.openxmlformats.schemas.drawingml.x2006.main.CTRegularTextRun;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;

/** Tests the input with the check selected by {@code kind}. */
public final class TextPropertiesPredicate implements Predicate {
    /**
     * Fixed branch selector; any value outside 0 to 28 takes the default branch.
     */
    public final int kind;

    public TextPropertiesPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.kind) {
            // Any code not listed, including negatives, lands here, and the argument must then be
            // a Provider.
            default: {
                return ProviderUtil.b((Provider)object);
            }
            case 28: {
                return ProviderUtil.a((Provider)object);
            }
            case 27: {
                // True for any non-null String, even an empty one. Casting null succeeds, so a
                // null argument gives false instead of an exception.
                return Objects.nonNull((String)object);
            }
            case 26: {
                // isDirectory returns false both for regular files and for paths that do not
                // exist.
                return ((File)object).isDirectory();
            }
            case 25: {
                return XSLFSheet.a((POIXMLDocumentPart)object);
            }
            case 24: {
                return XSLFDiagram.b((CTRegularTextRun)object);
            }
            case 23: {
                return PathUtils.c((DeleteOption)object);
            }
            case 22: {
                // Codes 22 down to 1 each test presence of one character property, so the argument
                // must be a CTTextCharacterProperties.
                return ((CTTextCharacterProperties)object).isSetHlinkMouseOver();
            }
            case 21: {
                return ((CTTextCharacterProperties)object).isSetLn();
            }
            case 20: {
                return ((CTTextCharacterProperties)object).isSetB();
            }
            case 19: {
                return ((CTTextCharacterProperties)object).isSetLang();
            }
            case 18: {
                return ((CTTextCharacterProperties)object).isSetU();
            }
            case 17: {
                return ((CTTextCharacterProperties)object).isSetSpc();
            }
            case 16: {
                return ((CTTextCharacterProperties)object).isSetLatin();
            }
            case 15: {
                return ((CTTextCharacterProperties)object).isSetEa();
            }
            case 14: {
                return ((CTTextCharacterProperties)object).isSetSym();
            }
            case 13: {
                return ((CTTextCharacterProperties)object).isSetCs();
            }
            case 12: {
                return ((CTTextCharacterProperties)object).isSetSolidFill();
            }
            case 11: {
                return ((CTTextCharacterProperties)object).isSetAltLang();
            }
            case 10: {
                return ((CTTextCharacterProperties)object).isSetDirty();
            }
            case 9: {
                return ((CTTextCharacterProperties)object).isSetI();
            }
            case 8: {
                return ((CTTextCharacterProperties)object).isSetCap();
            }
            case 7: {
                return ((CTTextCharacterProperties)object).isSetErr();
            }
            case 6: {
                return ((CTTextCharacterProperties)object).isSetSz();
            }
            case 5: {
                return ((CTTextCharacterProperties)object).isSetBaseline();
            }
            case 4: {
                return ((CTTextCharacterProperties)object).isSetHlinkClick();
            }
            case 3: {
                return ((CTTextCharacterProperties)object).isSetKern();
            }
            case 2: {
                return ((CTTextCharacterProperties)object).isSetBmk();
            }
            case 1: {
                return ((CTTextCharacterProperties)object).isSetNormalizeH();
            }
            // Code 0 drops through its empty label to the final kumimoji check.
            case 0: 
        }
        return ((CTTextCharacterProperties)object).isSetKumimoji();
    }
}

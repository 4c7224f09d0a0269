/*
 * Packs thirty boolean tests into one Predicate class, choosing the test by an integer fixed at
 * construction so that one type can serve many filters. Unlike the function variant it holds no
 * target, and each test looks only at the value passed to test. Kinds 10 to 26 all cast the value
 * to CTTextParagraphProperties, and most of them ask whether one paragraph property is set. Kinds
 * 27 and up cast to CTTextCharacterProperties. A value of the wrong type for the chosen kind
 * throws ClassCastException.
 */
package app.functors;

import java.security.Provider;
import java.util.Objects;
import java.util.function.Predicate;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveStructSparse;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.poi.openxml4j.opc.ZipPackage;
import org.apache.poi.poifs.filesystem.POIFSDocumentPath;
import org.apache.poi.sl.extractor.SlideShowExtractor;
import org.apache.poi.util.LocaleID;
import org.apache.poi.xddf.usermodel.text.XDDFTextParagraph;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraphProperties;
import org.zwobble.mammoth.internal.archives.ZipPaths;
import org.zwobble.mammoth.internal.docx.Numbering;

public final class KindPredicate implements Predicate {

    /**
     * Chooses which test runs; set once and never changed.
     */
    public final int kind;

    public KindPredicate(int i) {
        kind = i;
    }

    @Override
    public final boolean test(Object t) {
        switch (kind) {
            case 0 -> {
                return ZipPackage.c((ZipArchiveEntry) t);
            }
            case 1 -> {
                // Kinds 1 and 2 differ only in the cast, and both pass any non-null value; a
                // non-null value of another type fails the cast first, while null passes the cast
                // and returns false.
                return Objects.nonNull((Provider) t);
            }
            case 2 -> {
                return Objects.nonNull((byte[]) t);
            }
            case 3 -> {
                // Opposite sense to kinds 1 and 2: true only for a null string, so a non-null
                // string of any content returns false.
                return Objects.isNull((String) t);
            }
            case 4 -> {
                return POIFSDocumentPath.a((String) t);
            }
            case 5 -> {
                return SlideShowExtractor.b(t);
            }
            case 6 -> {
                return ZipPaths.a((String) t);
            }
            case 7 -> {
                return TarArchiveEntry.a((TarArchiveStructSparse) t);
            }
            case 8 -> {
                return Numbering.f((Numbering.AbstractNumLevel) t);
            }
            case 9 -> {
                return LocaleID.a((LocaleID) t);
            }
            case 10 -> {
                return XDDFTextParagraph.e((CTTextParagraphProperties) t);
            }
            case 11 -> {
                // The isSet checks report whether the property is present in the XML, not what
                // value it holds, so a property set explicitly to its default still returns true.
                return ((CTTextParagraphProperties) t).isSetMarL();
            }
            case 12 -> {
                return XDDFTextParagraph.g((CTTextParagraphProperties) t);
            }
            case 13 -> {
                return ((CTTextParagraphProperties) t).isSetHangingPunct();
            }
            case 14 -> {
                return ((CTTextParagraphProperties) t).isSetMarR();
            }
            case 15 -> {
                return ((CTTextParagraphProperties) t).isSetEaLnBrk();
            }
            case 16 -> {
                return ((CTTextParagraphProperties) t).isSetIndent();
            }
            case 17 -> {
                return XDDFTextParagraph.b((CTTextParagraphProperties) t);
            }
            case 18 -> {
                return ((CTTextParagraphProperties) t).isSetAlgn();
            }
            case 19 -> {
                return ((CTTextParagraphProperties) t).isSetSpcAft();
            }
            case 20 -> {
                return ((CTTextParagraphProperties) t).isSetLnSpc();
            }
            case 21 -> {
                return XDDFTextParagraph.f((CTTextParagraphProperties) t);
            }
            case 22 -> {
                return ((CTTextParagraphProperties) t).isSetRtl();
            }
            case 23 -> {
                return ((CTTextParagraphProperties) t).isSetLatinLnBrk();
            }
            case 24 -> {
                return ((CTTextParagraphProperties) t).isSetSpcBef();
            }
            case 25 -> {
                return ((CTTextParagraphProperties) t).isSetFontAlgn();
            }
            case 26 -> {
                return ((CTTextParagraphProperties) t).isSetDefTabSz();
            }
            case 27 -> {
                return ((CTTextCharacterProperties) t).isSetHighlight();
            }
            case 28 -> {
                return ((CTTextCharacterProperties) t).isSetStrike();
            }
            default -> {
                // Reached for kind 29 and for any other unmatched kind, negatives included.
                return ((CTTextCharacterProperties) t).isSetNoProof();
            }
        }
    }
}

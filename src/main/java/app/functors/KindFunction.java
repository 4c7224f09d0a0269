/*
 * Turns a fixed set of two-argument calls into one-argument Function objects. The constructor
 * stores a target object and an integer kind, and each apply call switches on that kind, casts the
 * stored target and the incoming argument to the types that branch expects, and forwards them. The
 * kind never changes after construction, so one instance always makes the same call. Because the
 * raw Function type is used, type checks happen only at run time: pairing a kind with the wrong
 * target or argument type throws ClassCastException on the first apply.
 */
package app.functors;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.poi.openxml4j.opc.ZipPackage;
import org.apache.poi.ss.formula.eval.ValueEval;
import org.apache.poi.ss.formula.functions.LogicalFunction;
import org.apache.poi.util.GenericRecordXmlWriter;
import org.apache.poi.xddf.usermodel.text.XDDFTextBody;
import org.apache.poi.xddf.usermodel.text.XDDFTextParagraph;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFFontInfo;
import org.apache.poi.xssf.usermodel.XSSFEvaluationWorkbook;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.xmlbeans.impl.schema.SchemaTypeLoaderImpl;
import org.apache.xmlbeans.impl.soap.Detail;
import org.apache.xmlbeans.impl.soap.Text;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.apache.xmlbeans.impl.tool.MavenPlugin;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraph;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextSpacing;
import org.openxmlformats.schemas.presentationml.x2006.main.CTEmbeddedFontListEntry;
import org.xml.sax.Attributes;
import org.zwobble.mammoth.internal.conversion.DocumentToHtml;
import org.zwobble.mammoth.internal.documents.Document;
import org.zwobble.mammoth.internal.documents.NoteReference;
import org.zwobble.mammoth.internal.docx.CommentXmlReader;
import org.zwobble.mammoth.internal.docx.DocumentXmlReader;
import org.zwobble.mammoth.internal.xml.XmlElement;

public final class KindFunction implements Function {

    /**
     * Selects the branch that apply takes; set once in the constructor and read on every call.
     */
    public final int kind;
    /**
     * Receiver or first operand for the chosen branch; its required type depends on kind, for
     * example a Path for kind 9, a Map for kind 15 and a File for the default branch.
     */
    public final Object target;

    public KindFunction(Object target, int i) {
        kind = i;
        this.target = target;
    }

    @Override
    public final Object apply(Object argument) {
        // Each branch returns the forwarded call's result as is, with no wrapping or conversion
        // afterwards.
        switch (kind) {
            case 0 -> {
                return ZipPackage.b((ZipPackage) target, (ZipArchiveEntry) argument);
            }
            case 1 -> {
                return DocumentToHtml.a((Document) target, (NoteReference) argument);
            }
            case 2 -> {
                return CommentXmlReader.a((CommentXmlReader) target, (XmlElement) argument);
            }
            case 3 -> {
                return DocumentXmlReader.a((DocumentXmlReader) target, (List) argument);
            }
            case 4 -> {
                return LogicalFunction.a((LogicalFunction) target, (ValueEval) argument);
            }
            case 5 -> {
                return ((GenericRecordXmlWriter) target).writeProp((Map.Entry) argument);
            }
            case 6 -> {
                // The argument is unboxed from Integer, so a null argument throws
                // NullPointerException here before getValue is reached.
                int i = (Integer) argument;
                return ((Attributes) target).getValue(i);
            }
            case 7 -> {
                // Argument order is reversed compared with most branches: the incoming paragraph
                // is passed first and the stored body second.
                XDDFTextBody xddfTextBody = (XDDFTextBody) target;
                return XDDFTextBody.a((CTTextParagraph) argument, xddfTextBody);
            }
            case 8 -> {
                return XDDFTextParagraph.d((XDDFTextParagraph) target, (CTTextSpacing) argument);
            }
            case 9 -> {
                // Gives the path from target to argument, for example target a/b and argument
                // a/b/c/d yield c/d.
                return ((Path) target).relativize((Path) argument);
            }
            case 10 -> {
                return XSLFFontInfo.a((XMLSlideShow) target, (CTEmbeddedFontListEntry) argument);
            }
            case 11 -> {
                return DynamicColor.b((TonalPalette) target, (DynamicScheme) argument);
            }
            case 12 -> {
                return DynamicColor.a((Hct) target, (DynamicScheme) argument);
            }
            case 13 -> {
                return TemperatureCache.a((TemperatureCache) target, (Hct) argument);
            }
            case 14 -> {
                return XSSFEvaluationWorkbook.a((XSSFSheet) target, (XSSFSheet) argument);
            }
            case 15 -> {
                // An absent key gives null from get, and the List cast lets null through, so
                // callers can receive null rather than an empty list.
                return (List) ((Map) target).get((String) argument);
            }
            case 16 -> {
                return SchemaTypeLoaderImpl.a((SchemaTypeLoaderImpl) target, (String) argument);
            }
            case 17 -> {
                return DomImpl.w0((Detail) target, (DomImpl.Dom) argument);
            }
            case 18 -> {
                return DomImpl.i0((Text) target, (DomImpl.Dom) argument);
            }
            default -> {
                // Reached for kind 19 and for any other kind not matched above, negatives
                // included.
                return MavenPlugin.b((File) target, (String) argument);
            }
        }
    }
}

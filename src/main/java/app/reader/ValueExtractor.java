/*
 * Single-argument function that extracts or converts one value from its input, with kind choosing
 * among thirty cases. The cases cover read results, relationships, style and relationship XML, a
 * forked evaluator, HTML nodes and internal results. They also cover styles and mappings,
 * tokeniser rules, map entries, locale ids, XML text and geometry parts. Each case casts the input
 * to the type it needs, so kind and input type must match.
 */
package app.reader;

import java.util.Map;
import java.util.function.Function;

import org.apache.poi.ss.formula.eval.NumberEval;
import org.apache.poi.ss.formula.eval.forked.ForkedEvaluator;
import org.apache.poi.util.GenericRecordJsonWriter;
import org.apache.poi.util.LocaleID;
import org.apache.poi.xddf.usermodel.XDDFCustomGeometry2D;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGeomGuide;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPath2D;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPolarAdjustHandle;
import org.openxmlformats.schemas.drawingml.x2006.main.CTXYAdjustHandle;
import org.zwobble.mammoth.internal.documents.Style;
import org.zwobble.mammoth.internal.docx.ReadResult;
import org.zwobble.mammoth.internal.docx.Relationship;
import org.zwobble.mammoth.internal.docx.Relationships;
import org.zwobble.mammoth.internal.docx.RelationshipsXml;
import org.zwobble.mammoth.internal.docx.StylesXml;
import org.zwobble.mammoth.internal.html.Html;
import org.zwobble.mammoth.internal.html.HtmlNode;
import org.zwobble.mammoth.internal.results.InternalResult;
import org.zwobble.mammoth.internal.styles.StyleMapping;
import org.zwobble.mammoth.internal.styles.parsing.RegexTokeniser;
import org.zwobble.mammoth.internal.util.Maps;
import org.zwobble.mammoth.internal.xml.XmlElement;
import org.zwobble.mammoth.internal.xml.XmlNode;

public final class ValueExtractor implements Function
{
 /**
  * Values 0 to 28 each name a case, and any other value uses the path case.
  */
 public final int kind;

 public ValueExtractor(final int kind)
 {
  super();
  this.kind = kind;
 }

 @Override

 public final Object apply(final Object o)
 {
  switch (kind)
  {
   case 0:
    return ReadResult.b((ReadResult) o);
   case 1:
    return ReadResult.a((ReadResult) o);
   case 2:
    return ReadResult.c((ReadResult) o);
   case 3:
    return Relationships.c((Relationship) o);
   case 4:
    return Relationships.b((Relationship) o);
   case 5:
    return RelationshipsXml.a((XmlElement) o);
   case 6:
    // Integer.parseInt throws NumberFormatException on non-numeric text. The input "42" yields 42,
    // boxed to an Integer because apply returns Object.
    return Integer.parseInt((String) o);
   case 7:
    return StylesXml.b((XmlElement) o);
   case 8:
    return StylesXml.c((XmlElement) o);
   case 9:
    return ForkedEvaluator.a((ForkedEvaluator) o);
   case 10:
    return Html.c((HtmlNode) o);
   case 11:
    return Html.d((HtmlNode) o);
   case 12:
    // The Integer is unboxed and widened for the NumberEval constructor, so 7 becomes a NumberEval
    // of 7.0, and a null input throws NullPointerException.
    return new NumberEval((Integer) o);
   case 13:
    return InternalResult.a((InternalResult) o);
   case 14:
    return InternalResult.b((InternalResult) o);
   case 15:
    return ((Style) o).getStyleId();
   case 16:
    return ((Style) o).getName();
   case 17:
    return ((StyleMapping) o).getHtmlPath();
   case 18:
    return RegexTokeniser.c((RegexTokeniser.TokenRule) o);
   case 19:
    return RegexTokeniser.b((RegexTokeniser.TokenRule) o);
   case 20:
    return Maps.b(o);
   case 21:
    // Only the entry's value is returned and its key is dropped. The value must be a
    // GenericRecordHandler or the cast fails.
    return (GenericRecordJsonWriter.GenericRecordHandler) ((Map.Entry) o).getValue();
   case 22:
    return (String) ((Map.Entry) o).getValue();
   case 23:
    return ((LocaleID) o).getLanguageTag();
   case 24:
    return ((LocaleID) o).getLcid();
   case 25:
    return ((XmlNode) o).innerText();
   case 26:
    return XDDFCustomGeometry2D.c((CTGeomGuide) o);
   case 27:
    return XDDFCustomGeometry2D.b((CTPolarAdjustHandle) o);
   case 28:
    return XDDFCustomGeometry2D.e((CTXYAdjustHandle) o);
   // Kind 29 and every value outside 0 to 28 treat the input as a CTPath2D.
   default:
    return XDDFCustomGeometry2D.a((CTPath2D) o);
  }
 }
}

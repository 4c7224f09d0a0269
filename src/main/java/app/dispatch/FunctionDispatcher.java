/*
 * Implements a single Function whose mapping is chosen by kind: apply casts the input to the
 * branch's type and returns a copy, a conversion, an accessor result or a static helper's output.
 * Several branches duplicate POI records, while others turn XML values, certificates, colors,
 * slide text, and mammoth HTML or style input into other forms. kind is fixed at construction, so
 * an instance applies the same mapping every time.
 */
package app.dispatch;

import com.google.common.collect.ImmutableTable;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

import javax.xml.namespace.QName;

import org.apache.poi.hssf.record.CFRuleBase;
import org.apache.poi.hssf.record.ColumnInfoRecord;
import org.apache.poi.hssf.record.aggregates.CFRecordsAggregate;
import org.apache.poi.hssf.record.cf.ColorGradientThreshold;
import org.apache.poi.hssf.record.cf.Threshold;
import org.apache.poi.hssf.record.common.ExtendedColor;
import org.apache.poi.hssf.record.common.FormatRun;
import org.apache.poi.hssf.record.common.PhRun;
import org.apache.poi.openxml4j.opc.internal.PackagePropertiesPart;
import org.apache.poi.poifs.crypt.dsig.SignatureConfig;
import org.apache.poi.poifs.crypt.dsig.facets.SignatureFacet;
import org.apache.poi.poifs.filesystem.Entry;
import org.apache.poi.sl.draw.DrawPaint;
import org.apache.poi.sl.extractor.SlideShowExtractor;
import org.apache.poi.sl.usermodel.ColorStyle;
import org.apache.poi.sl.usermodel.Comment;
import org.apache.poi.sl.usermodel.TextRun;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.impl.common.QNameHelper;
import org.apache.xmlbeans.impl.values.XmlListImpl;
import org.apache.xmlbeans.impl.values.XmlObjectBase;
import org.zwobble.mammoth.internal.archives.InMemoryArchive;
import org.zwobble.mammoth.internal.conversion.RawText;
import org.zwobble.mammoth.internal.documents.Document;
import org.zwobble.mammoth.internal.html.Html;
import org.zwobble.mammoth.internal.styles.parsing.StyleMapParser;

/** A function that returns a value from an input value. */
public final class FunctionDispatcher implements Function {
  /**
   * 0 to 28 pick a branch; any other value is handled as the InMemoryArchive.b case, which expects
   * a String.
   */
  public final int kind;

  public FunctionDispatcher(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object t) {
    switch (kind) {
      case 0 -> { return CFRecordsAggregate.b((CFRuleBase) t); }
      // Kinds 1, 3, 4 and 5 duplicate their input through copy(), while 10 and 11 use copy
      // constructors instead.
      case 1 -> { return ((ColumnInfoRecord) t).copy(); }
      case 2 -> { return QNameHelper.pretty((QName) t); }
      case 3 -> { return ((ColorGradientThreshold) t).copy(); }
      case 4 -> { return ((ExtendedColor) t).copy(); }
      case 5 -> { return ((Threshold) t).copy(); }
      case 6 -> { return XmlListImpl.c((XmlAnySimpleType) t); }
      // Class.cast returns the same object typed as SimpleValue and throws ClassCastException if
      // it is not one; kind 14 does the same for X509Certificate.
      case 7 -> { return SimpleValue.class.cast((XmlObjectBase) t); }
      case 8 -> { return ((XmlObjectBase) t).getEnumValue(); }
      case 9 -> { return ((ImmutableTable.Builder) t).build(); }
      case 10 -> { return new PhRun((PhRun) t); }
      case 11 -> { return new FormatRun((FormatRun) t); }
      case 12 -> { return PackagePropertiesPart.a((Date) t); }
      // Stream.of takes the String[] as varargs, so {"a","b"} yields a two-element stream of
      // strings, not a one-element stream holding the array.
      case 13 -> { return Stream.of((String[]) t); }
      case 14 -> { return X509Certificate.class.cast((Certificate) t); }
      // The input must be a Supplier whose get() result is a SignatureFacet; otherwise this cast
      // fails.
      case 15 -> { return (SignatureFacet) ((Supplier) t).get(); }
      case 16 -> { return ((SignatureConfig.CRLEntry) t).getCrlBytes(); }
      case 17 -> { return ((SimpleValue) t).getCalendarValue(); }
      case 18 -> { return ((Entry) t).getName(); }
      case 19 -> { return DrawPaint.b((ColorStyle) t); }
      case 20 -> { return DrawPaint.applyColorTransform((ColorStyle) t); }
      case 21 -> { return SlideShowExtractor.g((TextRun) t); }
      case 22 -> { return SlideShowExtractor.f((TextRun) t); }
      case 23 -> { return SlideShowExtractor.a((Comment) t); }
      case 24 -> { return Html.stripEmpty((List) t); }
      case 25 -> { return Html.collapse((List) t); }
      case 26 -> { return Html.write((List) t); }
      case 27 -> { return RawText.extractRawText((Document) t); }
      case 28 -> { return StyleMapParser.parse((String) t); }
      // Also reached for any unlisted kind, so the input must then be a String.
      default -> { return InMemoryArchive.b((String) t); }
    }
  }
}

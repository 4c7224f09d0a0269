/*
 * Adapts a fixed string and a selector into a java.util.Function. Each apply call passes the
 * stored text as the first argument and the incoming object as the second, cast to the type the
 * chosen static call expects. The selector is set once at construction, so an instance always
 * routes to the same call.
 */
package app.docx;

import java.util.Map;
import java.util.function.Function;

import org.zwobble.mammoth.internal.documents.Notes;
import org.zwobble.mammoth.internal.xml.XmlElement;
import org.zwobble.mammoth.internal.xml.XmlElementList;

public final class ElementReaderFunction implements Function
{
  /**
   * String passed as the first argument of the selected call
   */
  public final String text;

  /**
   * Selects which call apply makes
   */
  public final int kind;

  /**
   * Constructor
   *
   * @param text  String passed to the selected call
   * @param kind  Selector
   */

  public ElementReaderFunction(final String text, final int kind)
  {
    super();
    this.kind = kind;
    this.text = text;
  }

  @Override

  public final Object apply(final Object o)
  {
    // Each case casts o to the parameter type of its target, so an object of another type throws
    // ClassCastException at the cast before the target runs. A null o passes any of these casts
    // unchanged.
    switch (kind)
    {
      case 0:
        return Notes.a(text, (Map) o);
      case 1:
        return org.zwobble.mammoth.internal.documents.Style.a(text, (String) o);
      case 2:
        return org.zwobble.mammoth.internal.docx.DocumentReader.e(text, (java.lang.String) o);
      case 3:
        return XmlElementList.a(text, (XmlElement) o);
      case 4:
        return org.apache.xmlbeans.impl.store.DomImpl.B0(text, (org.apache.xmlbeans.impl.store.DomImpl.Dom) o);
      case 5:
        return org.apache.xmlbeans.impl.store.DomImpl.R(text, (org.apache.xmlbeans.impl.store.DomImpl.Dom) o);
      case 6:
        return org.apache.xmlbeans.impl.store.DomImpl.c1(text, (org.apache.xmlbeans.impl.store.DomImpl.Dom) o);
      case 7:
        return org.apache.xmlbeans.impl.store.DomImpl.A(text, (org.apache.xmlbeans.impl.store.DomImpl.Dom) o);
      case 8:
        return org.apache.xmlbeans.impl.store.DomImpl.G0(text, (org.apache.xmlbeans.impl.store.DomImpl.Dom) o);
      // Kind 9 and every value outside 0 to 8, negatives included, take this same DomImpl.f0 call.
      default:
        return org.apache.xmlbeans.impl.store.DomImpl.f0(text, (org.apache.xmlbeans.impl.store.DomImpl.Dom) o);
    }
  }
}

/*
 * Bundles two captured values and an integer selector into a raw Function, so one class can stand
 * in for twelve different one-argument callbacks. apply switches on kind, casts first, second and
 * the call argument to the types that branch expects, and returns whatever the chosen static
 * helper returns. All three fields are final and set once in the constructor, so a given instance
 * always routes to the same helper with the same bound values.
 */
package app.convert;

import java.util.List;
import java.util.function.Function;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.common.ValidationContext;
import org.apache.xmlbeans.impl.soap.Detail;
import org.apache.xmlbeans.impl.soap.Name;
import org.apache.xmlbeans.impl.soap.SOAPBody;
import org.apache.xmlbeans.impl.soap.SOAPEnvelope;
import org.apache.xmlbeans.impl.soap.SOAPHeader;
import org.apache.xmlbeans.impl.soap.SOAPPart;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.apache.xmlbeans.impl.store.DomImpl.Dom;
import org.apache.xmlbeans.impl.values.XmlListImpl;
import org.w3c.dom.Document;
import org.zwobble.mammoth.internal.conversion.InternalImageConverter;
import org.zwobble.mammoth.internal.documents.Image;
import org.zwobble.mammoth.internal.docx.EmbeddedStyleMap;
import org.zwobble.mammoth.internal.docx.NotesXmlReader;
import org.zwobble.mammoth.internal.xml.XmlElement;

/**
 * Function that forwards its argument, with two bound values, to a helper selected by kind.
 */
public final class DispatchFunction implements Function {
  /**
   * Passed as the helper's first argument; its required runtime type depends on kind, for example
   * SchemaType for kind 0 or a SOAP element type for kinds 5 to 10.
   */
  public final Object first;
  public final Object second;
  /**
   * Values 0 to 10 pick a specific helper; every other value, negatives included, falls to the
   * default branch, which expects Dom values.
   */
  public final int kind;

  public DispatchFunction(Object first, Object second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object apply(Object p0) {
    // Each branch casts inside its own block, so a first, second or argument of the wrong type
    // fails with ClassCastException when apply runs, not at construction. A null passes every cast
    // and reaches the helper as null.
    switch (kind) {
      case 0: {
        SchemaType arg1 = (SchemaType)first;
        ValidationContext arg2 = (ValidationContext)second;
        String value = (String) p0;
        return XmlListImpl.b(arg1, arg2, value);
      } 
      case 1: {
        InternalImageConverter arg1 = (InternalImageConverter)first;
        Image arg2 = (Image)second;
        String value = (String) p0;
        return InternalImageConverter.b(arg1, arg2, value);
      } 
      case 2: {
        XmlElement arg1 = (XmlElement)first;
        String arg2 = (String)second;
        XmlElement value = (XmlElement) p0;
        return EmbeddedStyleMap.a(arg1, arg2, value);
      } 
      case 3: {
        NotesXmlReader arg1 = (NotesXmlReader)first;
        XmlElement arg2 = (XmlElement)second;
        List value = (List) p0;
        return NotesXmlReader.a(arg1, arg2, value);
      } 
      // Kinds 4 to 10 and the default all take a Dom argument and call DomImpl helpers; they
      // differ only in the types bound to first and second.
      case 4: {
        QName arg1 = (QName)first;
        QName arg2 = (QName)second;
        Dom value = (Dom) p0;
        return DomImpl.T0(arg1, arg2, value);
      } 
      case 5: {
        Detail arg1 = (Detail)first;
        Name arg2 = (Name)second;
        Dom value = (Dom) p0;
        return DomImpl.C(arg1, arg2, value);
      } 
      case 6: {
        SOAPBody arg1 = (SOAPBody)first;
        Name arg2 = (Name)second;
        Dom value = (Dom) p0;
        return DomImpl.O(arg1, arg2, value);
      } 
      case 7: {
        SOAPEnvelope arg1 = (SOAPEnvelope)first;
        String arg2 = (String)second;
        Dom value = (Dom) p0;
        return DomImpl.y0(arg1, arg2, value);
      } 
      case 8: {
        SOAPHeader arg1 = (SOAPHeader)first;
        Name arg2 = (Name)second;
        Dom value = (Dom) p0;
        return DomImpl.k0(arg1, arg2, value);
      } 
      case 9: {
        SOAPBody arg1 = (SOAPBody)first;
        Document arg2 = (Document)second;
        Dom value = (Dom) p0;
        return DomImpl.j(arg1, arg2, value);
      } 
      case 10: {
        SOAPPart arg1 = (SOAPPart)first;
        String arg2 = (String)second;
        Dom value = (Dom) p0;
        return DomImpl.c(arg1, arg2, value);
      } 
      // Reached for any kind outside 0 to 10; for example kind 11 and kind -1 both cast first to
      // Dom and call DomImpl.K.
      default: {
        Dom arg1 = (Dom)first;
        String arg2 = (String)second;
        Dom value = (Dom) p0;
        return DomImpl.K(arg1, arg2, value);
      } 
    }
  }
}

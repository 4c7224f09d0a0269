/*
 * Two-argument function, selected by kind, that combines its inputs or builds an object from them.
 * Kind 0 joins two lists with Lists.eagerConcat, and 1 to 3 forward an XmlElement and a
 * BodyXmlReader to DocumentReader helpers. Kind 4 builds a Table, 5 calls Html.a on two elements,
 * and 6 to 8 build sheet sections from a SectionType and an XDGFSheet. Kind 9 onward build Escher
 * properties from a Short and an Integer.
 */
package app.reader;

import java.util.List;
import java.util.function.BiFunction;

import org.zwobble.mammoth.internal.docx.DocumentReader;
import org.zwobble.mammoth.internal.html.Html;
import org.zwobble.mammoth.internal.html.HtmlElement;
import org.zwobble.mammoth.internal.util.Lists;

public final class ObjectPairFactory implements BiFunction
{
 public final int kind;

 public ObjectPairFactory(final int kind)
 {
  super();
  this.kind = kind;
 }

 @Override

 public final Object apply(final Object o1, final Object o2)
 {
  // Inputs are cast to the types of the chosen case, so kind must be paired with matching
  // arguments, and swapping o1 and o2 fails the casts.
  switch (kind)
  {
   case 0:
    return Lists.eagerConcat((List) o1, (List) o2);
   case 1:
    return DocumentReader.j((org.zwobble.mammoth.internal.xml.XmlElement) o1, (org.zwobble.mammoth.internal.docx.BodyXmlReader) o2);
   case 2:
    return DocumentReader.g((org.zwobble.mammoth.internal.xml.XmlElement) o1, (org.zwobble.mammoth.internal.docx.BodyXmlReader) o2);
   case 3:
    return DocumentReader.c((org.zwobble.mammoth.internal.xml.XmlElement) o1, (org.zwobble.mammoth.internal.docx.BodyXmlReader) o2);
   case 4:
    return new org.zwobble.mammoth.internal.documents.Table((java.util.Optional) o1, (java.util.List) o2);
   case 5:
    return Html.a((HtmlElement) o1, (HtmlElement) o2);
   case 6:
    return new org.apache.poi.xdgf.usermodel.section.GenericSection((com.microsoft.schemas.office.visio.x2012.main.SectionType) o1,
       (org.apache.poi.xdgf.usermodel.XDGFSheet) o2);
   case 7:
    return new org.apache.poi.xdgf.usermodel.section.GeometrySection((com.microsoft.schemas.office.visio.x2012.main.SectionType) o1,
       (org.apache.poi.xdgf.usermodel.XDGFSheet) o2);
   case 8:
    return new org.apache.poi.xdgf.usermodel.section.CharacterSection((com.microsoft.schemas.office.visio.x2012.main.SectionType) o1,
       (org.apache.poi.xdgf.usermodel.XDGFSheet) o2);
   case 9:
    // The Short and Integer are unboxed, so a null in either argument throws NullPointerException
    // before the constructor runs. For example, o1 = (short) 5 and o2 = 1 are passed as 5 and 1.
    return new org.apache.poi.ddf.EscherBoolProperty(((java.lang.Short) o1).shortValue(), ((java.lang.Integer) o2).intValue());
   case 10:
    return new org.apache.poi.ddf.EscherRGBProperty(((java.lang.Short) o1).shortValue(), ((java.lang.Integer) o2).intValue());
   case 11:
    return new org.apache.poi.ddf.EscherShapePathProperty(((java.lang.Short) o1).shortValue(), ((java.lang.Integer) o2).intValue());
   case 12:
    return new org.apache.poi.ddf.EscherArrayProperty(((java.lang.Short) o1).shortValue(), ((java.lang.Integer) o2).intValue());
   case 13:
    return new org.apache.poi.ddf.EscherComplexProperty(((java.lang.Short) o1).shortValue(), ((java.lang.Integer) o2).intValue());
  }
  // Reached for kind 14 and for any value outside 0 to 13, all of which yield an
  // EscherSimpleProperty.
  return new org.apache.poi.ddf.EscherSimpleProperty(((java.lang.Short) o1).shortValue(), ((java.lang.Integer) o2).intValue());
 }
}

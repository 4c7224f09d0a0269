/*
 * Predicate built from one string and a kind, where the string is the first argument of one of
 * three static tests. Kinds 0 and 1 expect an XmlElement and call StylesXml.a or XmlElement.a. Any
 * other kind expects a List and calls SchemaDependencies.d.
 */
package app.reader;

import java.util.List;
import java.util.function.Predicate;

import org.apache.xmlbeans.impl.schema.SchemaDependencies;
import org.zwobble.mammoth.internal.docx.StylesXml;
import org.zwobble.mammoth.internal.xml.XmlElement;

public final class NamedStylePredicate implements Predicate
{
 /**
  * Passed first to every test call, whatever the kind.
  */
 public final String value;

 public final int kind;

 public NamedStylePredicate(final String value, final int kind)
 {
  super();
  this.kind = kind;
  this.value = value;
 }

 @Override

 public final boolean test(final Object o)
 {
  switch (kind)
  {
   case 0:
    return StylesXml.a(this.value, (XmlElement) o);
   case 1:
    return XmlElement.a(this.value, (XmlElement) o);
   default:
    return SchemaDependencies.d(this.value, (List) o);
  }
 }
}

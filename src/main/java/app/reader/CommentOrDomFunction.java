/*
 * Function whose apply forwards three stored values and its input to one of two static calls. In
 * case 0, owner is a CommentXmlReader, extra is an XmlElement and the input is a List. Every other
 * kind treats owner as a SOAPElement, extra as a String and the input as a DomImpl.Dom.
 */
package app.reader;

import java.util.function.Function;

public final class CommentOrDomFunction implements Function
{
 /**
  * Typed as Object and cast only in apply, so its real type must match the kind.
  */
 public final Object owner;

 public final Object extra;

 public final String name;

 public final int kind;

 public CommentOrDomFunction(final Object owner, final String name, final Object extra, final int kind)
 {
  super();
  this.kind = kind;
  this.owner = owner;
  this.name = name;
  this.extra = extra;
 }

 @Override

 public final Object apply(final Object o)
 {
  switch (kind)
  {
   case 0:
    return org.zwobble.mammoth.internal.docx.CommentXmlReader.b((org.zwobble.mammoth.internal.docx.CommentXmlReader) owner,
        name, (org.zwobble.mammoth.internal.xml.XmlElement) extra, (java.util.List) o);
  }
  // Reached for every kind except 0, because case 0 returns. If the stored types do not match, the
  // casts here throw ClassCastException.
  return org.apache.xmlbeans.impl.store.DomImpl.T((org.apache.xmlbeans.impl.soap.SOAPElement) owner,
     name, (java.lang.String) extra, (org.apache.xmlbeans.impl.store.DomImpl.Dom) o);
 }
}

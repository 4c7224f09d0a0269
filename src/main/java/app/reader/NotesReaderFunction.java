/*
 * Function bound to a NotesXmlReader that forwards each input to one of two static methods taking
 * the reader first. Kind 0 expects an XmlElement and calls b, and any other kind expects a String
 * and calls d. The reader field is final, so every call uses the same reader.
 */
package app.reader;

import java.util.function.Function;

import org.zwobble.mammoth.internal.docx.NotesXmlReader;
import org.zwobble.mammoth.internal.xml.XmlElement;

public final class NotesReaderFunction implements Function
{
 public final NotesXmlReader reader;

 public final int kind;

 public NotesReaderFunction(final NotesXmlReader reader, final int kind)
 {
  super();
  this.kind = kind;
  this.reader = reader;
 }

 @Override

 public final Object apply(final Object o)
 {
  switch (kind)
  {
   case 0:
    return NotesXmlReader.b(this.reader, (XmlElement) o);
   default:
    return NotesXmlReader.d(this.reader, (java.lang.String) o);
  }
 }
}

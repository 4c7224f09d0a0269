/*
 * Predicate holding an XmlElement and a name that tests each incoming node by passing all three to
 * EmbeddedStyleMap.b. That call takes element, name, node, while the constructor takes name first.
 */
package app.reader;

import java.util.function.Predicate;

import org.zwobble.mammoth.internal.docx.EmbeddedStyleMap;
import org.zwobble.mammoth.internal.xml.XmlElement;
import org.zwobble.mammoth.internal.xml.XmlNode;

public final class EmbeddedStyleMatcher implements Predicate
{
 public final XmlElement element;

 public final String name;

 public EmbeddedStyleMatcher(final String name, final XmlElement element)
 {
  super();
  this.element = element;
  this.name = name;
 }

 @Override

 public final boolean test(final Object o)
 {
  // An input that is not an XmlNode throws ClassCastException here instead of yielding false.
  XmlNode node = (XmlNode) o;
  return EmbeddedStyleMap.b(element, name, node);
 }
}

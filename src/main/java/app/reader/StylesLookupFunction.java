/*
 * Function bound to a Styles instance that turns each input into a style lookup. Kind 0 passes the
 * styles and an XmlElement to DocumentReader.h. Kinds 1, 2 and 3 look up a String id as a table,
 * paragraph or character style. The lookup result is returned unchanged, so whatever a find method
 * yields for an unknown id reaches the caller.
 */
package app.reader;

import java.util.function.Function;

import org.zwobble.mammoth.internal.docx.DocumentReader;
import org.zwobble.mammoth.internal.docx.Styles;
import org.zwobble.mammoth.internal.xml.XmlElement;

public final class StylesLookupFunction implements Function
{
  /**
   * Styles
   */
  public final Styles styles;

  /**
   * Selects which lookup apply performs
   */
  public final int kind;

  /**
   * Constructor
   *
   * @param styles  Styles
   * @param kind    Selector
   */

  public StylesLookupFunction(final Styles styles, final int kind)
  {
    super();
    this.kind = kind;
    this.styles = styles;
  }

  @Override

  public final Object apply(final Object o)
  {
    switch (kind)
    {
      case 0:
        return DocumentReader.h(this.styles, (XmlElement) o);
      case 1:
        return this.styles.findTableStyleById((java.lang.String) o);
      case 2:
        return this.styles.findParagraphStyleById((java.lang.String) o);
      // Kind 3 and every value outside 0 to 2 search character styles, so an unexpected kind gives
      // a character-style lookup rather than an error.
      default:
        return this.styles.findCharacterStyleById((java.lang.String) o);
    }
  }
}

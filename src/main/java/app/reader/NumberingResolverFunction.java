/*
 * Function holding a Numbering and an id, both passed ahead of the input to a static Numbering
 * call chosen by kind. Kind 0 expects a Numbering.AbstractNum input and calls g. Any other kind
 * expects a String and calls i.
 */
package app.reader;

import java.util.function.Function;

import org.zwobble.mammoth.internal.docx.Numbering;

public final class NumberingResolverFunction implements Function
{
 public final Numbering numbering;

 public final String numberingId;

 public final int kind;

 public NumberingResolverFunction(final Numbering numbering, final String numberingId, final int kind)
 {
  super();
  this.kind = kind;
  this.numbering = numbering;
  this.numberingId = numberingId;
 }

 @Override

 public final Object apply(final Object o)
 {
  // numberingId is fixed for the life of this instance, so each distinct id needs its own
  // instance.
  switch (kind)
  {
   case 0:
    return Numbering.g(this.numbering, this.numberingId, (Numbering.AbstractNum) o);
   default:
    return Numbering.i(this.numbering, this.numberingId, (java.lang.String) o);
  }
 }
}

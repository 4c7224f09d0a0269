/*
 * Function bound to a Numbering that passes each String input, along with the numbering, to
 * Numbering.h when kind is 0. Every other kind sends it to Numbering.l.
 */
package app.reader;

import java.util.function.Function;

import org.zwobble.mammoth.internal.docx.Numbering;

public final class NumberingLookupFunction implements Function
{
 public final Numbering numbering;
 
 public final int kind;
 
 public NumberingLookupFunction(final Numbering numbering, final int kind)
 {
  super();
  this.kind = kind;
  this.numbering = numbering;
 }
 
 @Override
 
 public final Object apply(final Object o)
 {
  // Both cases cast the input to String, so a null input reaches the target as null.
  switch (kind)
  {
   case 0:
    return Numbering.h(this.numbering, (java.lang.String) o);
   default:
    return Numbering.l(this.numbering, (java.lang.String) o);
  }
 }
}

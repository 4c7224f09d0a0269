/*
 * Defers reading a Formula until get is called. Kind 0 returns its expression reference and any
 * other kind returns its tokens, read from the formula at the time of each call.
 */
package app.formula;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.Formula;

public final class FormulaSupplier implements Supplier
{
 public final Formula formula;

 public final int kind;

 public FormulaSupplier(final Formula formula, final int kind)
 {
  super();
  this.kind = kind;
  this.formula = formula;
 }

 @Override

 public final Object get()
 {
  switch (kind)
  {
   case 0:
    return formula.getExpReference();
   default:
    return formula.getTokens();
  }
 }
}

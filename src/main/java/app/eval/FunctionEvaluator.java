/*
 * Implements the spreadsheet formula Function interface by sending each evaluate call to one of
 * several static methods on formula function classes. An int fixed at construction chooses the
 * method. Arguments, row index and column index pass through unchanged, and the target's result is
 * returned as is, so any argument checking is left to the target.
 */
package app.eval;

import org.apache.poi.ss.formula.eval.ValueEval;
import org.apache.poi.ss.formula.functions.BooleanFunction;
import org.apache.poi.ss.formula.functions.Column;
import org.apache.poi.ss.formula.functions.Function;
import org.apache.poi.ss.formula.functions.Log;
import org.apache.poi.ss.formula.functions.Na;
import org.apache.poi.ss.formula.functions.Now;
import org.apache.poi.ss.formula.functions.NumericFunction;
import org.apache.poi.ss.formula.functions.Poisson;
import org.apache.poi.ss.formula.functions.RowFunc;
import org.apache.poi.ss.formula.functions.TextFunction;
import org.apache.poi.ss.formula.functions.Today;

public final class FunctionEvaluator implements Function
{
 /**
  * Selector for evaluate. Values 0 to 13 each pick a specific target, and every other value falls
  * to the TextFunction.b call.
  */
 public final int kind;

 public FunctionEvaluator(final int kind)
 {
  super();
  this.kind = kind;
 }

 @Override

 public final ValueEval evaluate(final ValueEval[] args, final int rowIndex, final int columnIndex)
 {
  // No case touches args before forwarding, so a null or short array reaches the target exactly as
  // given.
  switch (kind)
  {
   case 0:
    return RowFunc.evaluate(args, rowIndex, columnIndex);
   case 1:
    return Column.evaluate(args, rowIndex, columnIndex);
   case 2:
    return Na.evaluate(args, rowIndex, columnIndex);
   case 3:
    return Now.evaluate(args, rowIndex, columnIndex);
   case 4:
    return Today.evaluate(args, rowIndex, columnIndex);
   case 5:
    return BooleanFunction.b(args, rowIndex, columnIndex);
   case 6:
    return BooleanFunction.d(args, rowIndex, columnIndex);
   case 7:
    return BooleanFunction.a(args, rowIndex, columnIndex);
   case 8:
    return NumericFunction.o(args, rowIndex, columnIndex);
   case 9:
    return NumericFunction.d(args, rowIndex, columnIndex);
   case 10:
    return Log.evaluate(args, rowIndex, columnIndex);
   case 11:
    return NumericFunction.b(args, rowIndex, columnIndex);
   case 12:
    return NumericFunction.h(args, rowIndex, columnIndex);
   case 13:
    return Poisson.evaluate(args, rowIndex, columnIndex);
   // Reached for kind 14 and also for any value above 14 or below 0.
   default:
    return TextFunction.b(args, rowIndex, columnIndex);
  }
 }
}

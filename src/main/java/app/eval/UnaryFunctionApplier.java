/*
 * Wraps a one-argument formula function with a fixed row and column as a java.util.Function, so it
 * can be applied later to a single ValueEval. apply casts the stored function to the concrete
 * class of the selected case. It then forwards the function, row, col and the argument to that
 * class's static a method.
 */
package app.eval;

import java.util.function.Function;

import org.apache.poi.ss.formula.eval.UnaryMinusEval;
import org.apache.poi.ss.formula.eval.UnaryPlusEval;
import org.apache.poi.ss.formula.eval.ValueEval;
import org.apache.poi.ss.formula.functions.Fixed1ArgFunction;
import org.apache.poi.ss.formula.functions.Value;

public final class UnaryFunctionApplier implements Function
{
 public final Fixed1ArgFunction function;

 public final int row;

 public final int col;

 public final int kind;

 public UnaryFunctionApplier(final Fixed1ArgFunction function, final int row, final int col, final int kind)
 {
  super();
  this.kind = kind;
  this.function = function;
  this.row = row;
  this.col = col;
 }

 @Override

 public final Object apply(Object o)
 {
  // The stored function must be an instance of the class the kind selects. For example, kind 0
  // with a UnaryPlusEval fails the cast with ClassCastException.
  switch (this.kind)
  {
   case 0:
    return UnaryMinusEval.a((UnaryMinusEval) function, row, col, (ValueEval) o);
   case 1:
    return UnaryPlusEval.a((UnaryPlusEval) function, row, col, (ValueEval) o);
   // Any kind other than 0 or 1 expects a Value instance.
   default:
    return Value.a((Value) function, row, col, (ValueEval) o);
  }
 }
}

/*
 * Binds a conditional format rule so that one of its list-based evaluations can later be applied
 * to a List as a java.util.Function. Case 2 calls evaluateDuplicateValues on the rule directly.
 * The other cases go through static helpers that take the rule first.
 */
package app.formula;

import java.util.List;
import java.util.function.Function;

import org.apache.poi.ss.formula.EvaluationConditionalFormatRule;

public final class RuleListFunction implements Function
{
 public final EvaluationConditionalFormatRule rule;

 public final int kind;

 public RuleListFunction(final EvaluationConditionalFormatRule rule, final int kind)
 {
  super();
  this.kind = kind;
  this.rule = rule;
 }

 @Override

 public final Object apply(Object o)
 {
  switch (kind)
  {
   case 0:
    return EvaluationConditionalFormatRule.a(rule, (List) o);
   case 1:
    return EvaluationConditionalFormatRule.b(rule, (List) o);
   case 2:
    return rule.evaluateDuplicateValues((List) o);
   // Kind 3 and any value outside 0 to 2 use the c helper.
   default:
    return EvaluationConditionalFormatRule.c(rule, (List) o);
  }
 }
}

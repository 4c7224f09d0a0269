/*
 * Wraps a conditional formatting element as a Function: apply unboxes an Integer index and, per
 * the ordinal fixed at construction, returns the cfRule at that index or inserts a new cfRule
 * there.
 */
package app.spreadsheet.style;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTConditionalFormattingImpl;

/** Gets or inserts a conditional formatting rule at an index; the ordinal picks which one. */
public final class ConditionalFormattingRuleFunction implements Function {

    public final int ordinal;
    public final CTConditionalFormattingImpl target;

    public ConditionalFormattingRuleFunction(final CTConditionalFormattingImpl t, final int o) {
        super();
        ordinal = o;
        target = t;
    }

    @Override
    public final Object apply(final Object index) {
        final int i = (Integer) index;
        final Object rval;
        switch (ordinal) {
            case 0:
                rval = target.getCfRuleArray(i);
                break;
            // Every ordinal other than 0, negative ones included, takes this insert branch.
            default:
                rval = target.insertNewCfRule(i);
                break;
        }
        return rval;
    }
}

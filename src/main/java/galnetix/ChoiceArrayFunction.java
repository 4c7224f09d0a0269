/*
 * Turns an Integer into an action on an AlternateContent element. Depending on the case index, it
 * either reads the choice at that position or inserts a new choice there.
 */
package galnetix;

import com.microsoft.schemas.compatibility.impl.AlternateContentDocumentImpl;

import java.util.function.Function;

public final class ChoiceArrayFunction implements Function {
    public final int caseIndex;
    public final AlternateContentDocumentImpl.AlternateContentImpl alternateContent;

    public ChoiceArrayFunction(final AlternateContentDocumentImpl.AlternateContentImpl alternateContent, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.alternateContent = alternateContent;
    }

    @Override
    public final Object apply(Object o) {
        final int caseIndex = this.caseIndex;
        // Unboxing happens before the switch. A null argument throws NullPointerException, and a
        // non-Integer throws ClassCastException, whichever case is set.
        final int intValue = (Integer) o;
        switch (caseIndex) {
            case 0:
                return this.alternateContent.getChoiceArray(intValue);
            default:
                // Unlike case 0, this case changes the element. Each call adds a choice, so
                // applying it twice at position 0 inserts two.
                return this.alternateContent.insertNewChoice(intValue);
        }
    }
}

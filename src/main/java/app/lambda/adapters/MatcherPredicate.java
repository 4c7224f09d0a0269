package app.lambda.adapters;

import java.util.function.BiPredicate;

import org.zwobble.mammoth.internal.documents.NumberingLevel;
import org.zwobble.mammoth.internal.styles.ParagraphMatcher;
import org.zwobble.mammoth.internal.styles.StringMatcher;

/**
 * BiPredicate whose comparison is picked by {@code kind}:
 * 0 compares two strings for equality, 1 matches a string against a
 * StringMatcher, anything else compares two numbering levels through ParagraphMatcher.
 */
public final class MatcherPredicate implements BiPredicate {

    public final int kind;

    public MatcherPredicate(int kind) { this.kind = kind; }

    @Override
    public final boolean test(Object first, Object second) {
        // The switch runs on every call, so one instance always uses the same comparison; a kind
        // outside 0 and 1 is not rejected and falls to the numbering-level branch.
        switch (kind) {
            // Both arguments are cast, so a non-string on either side throws ClassCastException,
            // and a null first argument throws NullPointerException.
            case 0: return ((String) first).equals((String) second);
            case 1: return ((StringMatcher) first).matches((String) second);
            default: return ParagraphMatcher.a((NumberingLevel) first, (NumberingLevel) second);
        }
    }
}

/*
 * Static helpers for building and reading android.app.slice Slices: they create Slice specs and
 * builders, add actions and text to a builder, and test a SliceItem for one fixed hint each.
 * Builders pass through the add helpers, while the hint tests each look at a single SliceItem.
 */
package app.slice;

import android.app.PendingIntent;
import android.app.slice.Slice;
import android.app.slice.SliceItem;
import android.app.slice.SliceSpec;
import android.net.Uri;

import java.util.List;

public abstract class SliceHelper {
    /**
     * Both specs use revision 0 and differ only in their type string, which is what separates an
     * action Slice from an authentication-action Slice.
     */
    public static SliceSpec actionSpec() {
        return new SliceSpec("Action", 0);
    }

    public static SliceSpec authenticationActionSpec() {
        return new SliceSpec("AuthenticationAction", 0);
    }

    /**
     * Passes null as the subtype and hands back the builder that Slice.Builder returns, so calls
     * can be chained.
     */
    public static Slice.Builder appendAction(
            Slice.Builder builder, PendingIntent pendingIntent, Slice slice) {
        return builder.addAction(pendingIntent, slice, null);
    }

    public static Slice.Builder appendText(Slice.Builder builder, CharSequence charSequence,
            List<String> list) {
        return builder.addText(charSequence, null, list);
    }

    /**
     * Returns a new Slice.Builder built from the given one rather than the argument itself, so
     * items added later go to the new builder.
     */
    public static Slice.Builder copyBuilder(Slice.Builder builder) {
        return new Slice.Builder(builder);
    }

    public static Slice.Builder createBuilder(Uri uri, SliceSpec sliceSpec) {
        return new Slice.Builder(uri, sliceSpec);
    }

    /**
     * Each test checks a single hint string, and an item can carry several hints, so more than one
     * of these tests may be true for the same item.
     */
    public static boolean isActionPendingIntent(SliceItem sliceItem) {
        return sliceItem.hasHint("androidx.credentials.provider.action.SLICE_HINT_PENDING_INTENT");
    }

    public static boolean isActionTitle(SliceItem sliceItem) {
        return sliceItem.hasHint("androidx.credentials.provider.action.HINT_ACTION_TITLE");
    }

    public static boolean isActionSubtext(SliceItem sliceItem) {
        return sliceItem.hasHint("androidx.credentials.provider.action.HINT_ACTION_SUBTEXT");
    }

    public static boolean isAuthenticationPendingIntent(SliceItem sliceItem) {
        return sliceItem.hasHint(
                "androidx.credentials.provider.authenticationAction.SLICE_HINT_PENDING_INTENT");
    }

    public static boolean isAuthenticationTitle(SliceItem sliceItem) {
        return sliceItem.hasHint(
                "androidx.credentials.provider.authenticationAction.SLICE_HINT_TITLE");
    }

    /**
     * Makes the same calls as appendAction and appendText but drops the returned builder; the
     * change still lands on b.
     */
    public static void addAction(Slice.Builder b, PendingIntent pi, Slice s) { b.addAction(pi, s, null); }
    public static void addText(Slice.Builder b, CharSequence text, List<String> hints) { b.addText(text, null, hints); }
    public static void noOp() {}
    public static void noOpAuthentication() {}
}

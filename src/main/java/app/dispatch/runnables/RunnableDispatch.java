/*
 * Wraps a target object and an int so that a deferred call can be posted as a Runnable. run casts
 * the target to the class picked by kind and passes it, with the argument, to a static method on
 * that class. Kinds 0 to 2 each pick one class, and every other value falls through to the side
 * sheet case.
 */
package app.dispatch.runnables;

import androidx.core.content.res.ResourcesCompat;

import com.ai.app.course.SubscriptionActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.firestore.local.LocalStore;

// Runs one of several static callbacks on the target, chosen by kind.
public final class RunnableDispatch implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;

    /**
     * Argument order is target, argument, kind. The kind must match the target's class, or run
     * throws ClassCastException.
     */
    public RunnableDispatch(Object target, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                androidx.core.content.res.ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) target, argument);
                return;
            case 1:
                com.google.firebase.firestore.local.LocalStore.b((LocalStore) target, argument);
                return;
            case 2:
                com.ai.app.course.SubscriptionActivity.scrollSectionToPosition((SubscriptionActivity) target, argument);
                return;
            default:
                com.google.android.material.sidesheet.SideSheetBehavior.b((SideSheetBehavior) target, argument);
        }
    }
}

/*
 * Runs one of two static activity routines when a Context becomes available, passing along the
 * held activity. The selector fixed at construction chooses between the FragmentActivity routine
 * and the ComponentActivity one.
 */
package ui.lifecycle.callbacks;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class ContextListener implements OnContextAvailableListener {
    // Chooses which of the delegated calls onContextAvailable() performs.
    public final int selector;

    /**
     * Typed as the base class, and the default branch passes any ComponentActivity as is.
     */
    public final
    ComponentActivity activity;

    public  ContextListener (ComponentActivity componentActivity, int selector) {
        super();
        this.selector = selector;
        this.activity = componentActivity;
    }

    @Override
    public final  void onContextAvailable(Context context) {
        switch (this.selector) {
            case 0: {
                // Selector 0 downcasts the held ComponentActivity to FragmentActivity, so it needs
                // an instance of that subclass, or ClassCastException is thrown.
                FragmentActivity.g((FragmentActivity)this.activity, context);
                break;
            }
            default: {
                ComponentActivity.b(this.activity, context);
            }
        }
    }
}

/*
 * Bridges androidx Consumer callbacks to a held FragmentActivity. Selector 0 forwards a
 * Configuration and any other selector forwards an Intent, each to a static FragmentActivity
 * helper together with the activity.
 */
package ui.lifecycle.callbacks;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class ActivityConsumer implements Consumer {
    // Chooses which of the delegated calls accept() performs.
    public final int selector;

    public final
    FragmentActivity activity;

    public  ActivityConsumer (FragmentActivity fragmentActivity, int selector) {
        super();
        this.selector = selector;
        this.activity = fragmentActivity;
    }

    @Override
    public final  void accept(Object object) {
        // The argument is cast per branch, so an instance must only receive the type matching its
        // selector. A mismatch throws ClassCastException.
        switch (this.selector) {
            case 0: {
                FragmentActivity.h(this.activity, (Configuration)object);
                break;
            }
            default: {
                FragmentActivity.j(this.activity, (Intent)object);
            }
        }
    }
}

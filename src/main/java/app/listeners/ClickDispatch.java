/*
 * Click listener bound to a BaseActivity that passes the activity and the clicked view to
 * BaseActivity.onGoogleSignInClicked for kind 0 and to BaseActivity.dismissSignInDialog for every
 * other kind.
 */
package app.listeners;

import android.view.View;

import com.ai.app.lib_main_android_v2.activity.BaseActivity;

// Forwards the click to the activity handler chosen by kind.
public final class ClickDispatch implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    /**
     * Any kind other than 0 takes the second branch, so an unexpected value causes no error here.
     */
    public ClickDispatch(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick( View view ) {
        switch (kind) {
            case 0:
                com.ai.app.lib_main_android_v2.activity.BaseActivity.onGoogleSignInClicked(activity, view);
                return;
            default:
                com.ai.app.lib_main_android_v2.activity.BaseActivity.dismissSignInDialog(activity, view);
        }
    }
}

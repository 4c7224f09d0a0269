/*
 * Routes a click to one of three handlers chosen by kind, passing the two stored objects and the
 * clicked View. Kind 0 expects a String with a PexelsCustomLoader, kind 1 expects an AlertDialog
 * with a SettingsFrag, and any other kind expects a Snackbar with a View.OnClickListener.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.ai.app.lib_cmn_android_v2.loader.PexelsCustomLoader;
import com.ai.app.lib_main_android_v2.fragment.SettingsFrag;
import com.google.android.material.snackbar.Snackbar;

public final class ClickListenerDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickListenerDispatcher(final Object first, final Object second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> PexelsCustomLoader.openUserLink(
                    (String) first, (PexelsCustomLoader) second, v);
            case 1 -> SettingsFrag.confirmAccountDeletion(
                    (AlertDialog) first, (SettingsFrag) second, v);
            default -> Snackbar.a((Snackbar) first, (View.OnClickListener) second, v);
        }
    }
}

/*
 * Click listener that holds a text field, a bottom sheet dialog and an owner, and passes all three
 * with the clicked view to a static submit method. It calls BaseActivity.submitReportFeedback when
 * kind is 0 and BaseFrag.submitReport otherwise.
 */
package app.listeners;

import android.view.View;

import com.ai.app.lib_main_android_v2.activity.BaseActivity;
import com.ai.app.lib_main_android_v2.fragment.BaseFrag;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

// Kind 0 hands the click to the activity, any other kind to the fragment.
public final class DialogClickListener implements View.OnClickListener {
    public final TextInputEditText text;
    public final BottomSheetDialog dialog;
    /**
     * Typed as Object because it is a BaseActivity for kind 0 and a BaseFrag for any other kind; a
     * mismatch fails only when a click arrives.
     */
    public final Object owner;

    public final int kind;

    public DialogClickListener(TextInputEditText text, BottomSheetDialog dialog, Object owner, int kind) {
        this.kind = kind;
        this.text = text;
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public final void onClick( View view ) {
        switch (kind) {
            case 0:
                com.ai.app.lib_main_android_v2.activity.BaseActivity.submitReportFeedback(text, dialog, (BaseActivity) owner, view);
                return;
            default:
                com.ai.app.lib_main_android_v2.fragment.BaseFrag.submitReport((TextInputEditText) text, (BottomSheetDialog) dialog, (BaseFrag) owner, view);
        }
    }
}

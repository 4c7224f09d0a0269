/*
 * Click listener that holds a bottom sheet dialog and, on each click, passes the dialog and the
 * view to a static method: BaseActivity.dismissReportBottomSheet for kind 0 and
 * BaseFrag.dismissReportSheet for any other kind. No activity or fragment reference is kept, so
 * any state those methods need must come from the dialog or the view.
 */
package app.listeners;

import android.view.View;

import com.ai.app.lib_main_android_v2.activity.BaseActivity;
import com.ai.app.lib_main_android_v2.fragment.BaseFrag;
import com.google.android.material.bottomsheet.BottomSheetDialog;

// Kind 0 hands the click to the activity, any other kind to the fragment.
public final class BottomSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    public BottomSheetClickListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick( View view ) {
        switch (kind) {
            default:
                com.ai.app.lib_main_android_v2.fragment.BaseFrag.dismissReportSheet( (BottomSheetDialog) dialog, view );
                return;
            case 0:
                com.ai.app.lib_main_android_v2.activity.BaseActivity.dismissReportBottomSheet(dialog, view );
        }
    }
}

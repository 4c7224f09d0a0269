/*
 * Click listener that casts the held target by kind and calls a static handler with it and the
 * clicked view. Kind 0 expects a ModuleActivity, kind 1 a MaterialDatePicker, and any other kind a
 * ChapterActivity.
 */
package app.listeners;

import android.view.View;

import com.ai.app.aiCourse.activity.ChapterActivity;
import com.ai.app.lib_main_android_v2.activity.ModuleActivity;
import com.google.android.material.datepicker.MaterialDatePicker;

// Forwards the click to the target's handler chosen by kind.
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Target type and kind must agree, since a mismatch only shows up as ClassCastException on the
     * first click.
     */
    public ActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick( View view ) {
        switch (kind) {
            case 0:
                com.ai.app.lib_main_android_v2.activity.ModuleActivity.onBackClick((ModuleActivity) target, view);
                return;
            case 1:
                com.google.android.material.datepicker.MaterialDatePicker.a( (MaterialDatePicker) target, view );
                return;
            default:
                com.ai.app.aiCourse.activity.ChapterActivity.onMediaDialogCloseClick((ChapterActivity) target, view);
        }
    }
}

/*
 * Routes activity-result callbacks back into a ChapterActivity. The case index decides whether the
 * result is a Boolean permission flag or an ActivityResult, and which handler receives it.
 */
package seldaro;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ai.app.aiCourse.activity.ChapterActivity;

public final class ChapterResultCallback implements ActivityResultCallback {
    public final int caseIndex;
    public final ChapterActivity activity;

    public ChapterResultCallback(ChapterActivity chapterActivity, int i) {
        this.caseIndex = i;
        this.activity = chapterActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Cases 0 and 1 unbox a Boolean, so a null result throws NullPointerException. Cases 2 and
        // above expect an ActivityResult and cast it, failing on any other type.
        switch (caseIndex) {
            case 0:
                ChapterActivity.onImagePermissionResult(activity, ((Boolean) obj).booleanValue());
                return;
            case 1:
                ChapterActivity.onStoragePermissionResult(activity, ((Boolean) obj).booleanValue());
                return;
            case 2:
                // The ActivityResult is passed on whole, so checking its result code and data is
                // left to the handler.
                ChapterActivity.onImageSelectResult(activity, (ActivityResult) obj);
                return;
            default:
                ChapterActivity.onCameraResult(activity, (ActivityResult) obj);
                return;
        }
    }
}

/*
 * One object bound to a BaseActivity serves as both its consent-info success listener and its
 * activity-result callback, passing each event with the held activity to a static method on
 * BaseActivity.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ai.app.lib_main_android_v2.activity.BaseActivity;
import com.google.android.ump.ConsentInformation;

public final class ActivityCallbacks implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ActivityResultCallback {
    public final BaseActivity activity;

    public ActivityCallbacks(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // The result must be an ActivityResult, so the launcher must use a contract that yields
        // one, or this throws ClassCastException.
        com.ai.app.lib_main_android_v2.activity.BaseActivity.onAppOpenAdResult(activity, (ActivityResult) result);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        com.ai.app.lib_main_android_v2.activity.BaseActivity.showConsentFormIfRequired(activity);
    }
}

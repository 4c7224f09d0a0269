/*
 * Routes activity results to EBookFrag, letting one class serve two registrations. Type 0 expects
 * an ActivityResult for onPdfSelectResult; any other type expects a Boolean permission answer.
 */
package app.ui.listener;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ai.app.lib_main_android_v2.fragment.createPageFrag.EBookFrag;

public final class EBookResultCallback implements ActivityResultCallback {
    public final int type;
    public final EBookFrag fragment;

    public EBookResultCallback(EBookFrag fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (type) {
            case 0:
                EBookFrag.onPdfSelectResult(fragment, (ActivityResult) result);
                break;
            default:
                // Unboxing throws NullPointerException on a null result. If the type does not
                // match the contract this callback was registered with, the cast throws
                // ClassCastException.
                boolean granted = (Boolean) result;
                EBookFrag.onPermissionResult(fragment, granted);
                break;
        }
    }
}

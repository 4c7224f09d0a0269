/*
 * Routes activity results to EbookOutlineFrag from one class used for two registrations. Type 0
 * expects an ActivityResult for onPickResult; any other type expects a Boolean permission answer.
 */
package app.ui.listener;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ai.app.lib_main_android_v2.fragment.createPageFrag.EbookOutlineFrag;

public final class EbookOutlineResultCallback implements ActivityResultCallback {
    public final int type;
    public final EbookOutlineFrag fragment;

    public EbookOutlineResultCallback(EbookOutlineFrag fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (type) {
            case 0:
                EbookOutlineFrag.onPickResult(fragment, (ActivityResult) result);
                break;
            default:
                // Unboxing throws NullPointerException on a null result. A type that does not
                // match the registered contract fails the cast with ClassCastException.
                boolean granted = (Boolean) result;
                EbookOutlineFrag.onPermissionResult(fragment, granted);
                break;
        }
    }
}

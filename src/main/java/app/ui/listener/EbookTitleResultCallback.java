/*
 * Routes activity results to EbookTitleFrag from one class used for two registrations. Type 0
 * expects an ActivityResult for onPdfSelected; any other type expects a Boolean permission answer.
 */
package app.ui.listener;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ai.app.lib_main_android_v2.fragment.createPageFrag.EbookTitleFrag;

public final class EbookTitleResultCallback implements ActivityResultCallback {
    public final int type;
    public final EbookTitleFrag fragment;

    public EbookTitleResultCallback(EbookTitleFrag fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (type) {
            case 0:
                EbookTitleFrag.onPdfSelected(fragment, (ActivityResult) result);
                break;
            default:
                // Unboxing throws NullPointerException on a null result. A type that does not
                // match the registered contract fails the cast with ClassCastException.
                boolean granted = (Boolean) result;
                EbookTitleFrag.onPermissionResult(fragment, granted);
                break;
        }
    }
}

/*
 * Forwards touch events from two views of EbookContentFrag to the fragment's matching static
 * handler, chosen by type.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.ai.app.lib_main_android_v2.fragment.createPageFrag.EbookContentFrag;

public final class EbookContentTouchListener implements View.OnTouchListener {
    public final int type;
    public final EbookContentFrag fragment;

    public EbookContentTouchListener(EbookContentFrag fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The handler's boolean is returned as-is, where true marks the event consumed. Every type
        // other than 0 goes to onKeyPointTouch.
        switch (type) {
            case 0:
                return EbookContentFrag.onTopicTouch(fragment, v, event);
            default:
                return EbookContentFrag.onKeyPointTouch(fragment, v, event);
        }
    }
}

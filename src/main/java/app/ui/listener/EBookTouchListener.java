/*
 * Forwards touch events for two views of EBookFrag to the fragment's matching static handler,
 * chosen by type.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.ai.app.lib_main_android_v2.fragment.createPageFrag.EBookFrag;

public final class EBookTouchListener implements View.OnTouchListener {
    public final int type;
    public final EBookFrag fragment;

    public EBookTouchListener(EBookFrag fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The handler's boolean is returned unchanged; true tells the view the event was consumed.
        // Any type other than 0 goes to the key-point handler.
        switch (type) {
            case 0:
                return EBookFrag.onEtTopicTouch(fragment, v, event);
            default:
                return EBookFrag.onEtKeyPointTouch(fragment, v, event);
        }
    }
}

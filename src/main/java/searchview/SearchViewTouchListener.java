/*
 * Stateless touch listener that passes every touch event and its view to SearchView.i. Its boolean
 * result tells Android whether the event was consumed.
 */
package searchview;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewTouchListener implements View.OnTouchListener {
    public SearchViewTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return SearchView.i(view, event);
    }
}

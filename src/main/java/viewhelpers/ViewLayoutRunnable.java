/*
 * Runs a deferred step on one of three widget types. The widget is stored as a plain View and cast
 * to the type the case index expects only when run() executes.
 */
package viewhelpers;

import android.view.View;

import androidx.constraintlayout.helper.widget.Carousel;

import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewLayoutRunnable implements Runnable {
    public final int caseIndex;
    public final View view;

    public ViewLayoutRunnable(View view, int i) {
        this.caseIndex = i;
        this.view = view;
    }

    @Override
    public final void run() {
        // Index 0 needs a Carousel, 1 a SearchBar, and any other index a TextInputLayout. A
        // mismatch between index and view only surfaces as ClassCastException when the runnable
        // runs.
        switch (caseIndex) {
            case 0:
                Carousel.a((Carousel) view);
                return;
            case 1:
                SearchBar.b((SearchBar) view);
                return;
            default:
                TextInputLayout.a((TextInputLayout) view);
        }
    }
}

/*
 * Packages one of four SearchView actions as a Runnable, with the case index fixed at construction
 * choosing which action runs.
 */
package searchview;

import com.google.android.material.search.SearchView;

public final class SearchViewRunnable implements Runnable {
    public final int caseIndex;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, int i) {
        this.caseIndex = i;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        // Indexes 0 and 1 call the static helpers d and e, and 2 calls show(). Any other index
        // calls requestFocusAndShowKeyboardIfNeeded.
        switch (caseIndex) {
            case 0:
                SearchView.d(this.searchView);
                return;
            case 1:
                SearchView.e(this.searchView);
                return;
            case 2:
                this.searchView.show();
                return;
            default:
                this.searchView.requestFocusAndShowKeyboardIfNeeded();
        }
    }
}

/*
 * Forwards a click to one of three static SearchView methods, passing the bound SearchView
 * together with the view that was clicked.
 */
package searchview;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int i) {
        this.caseIndex = i;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 calls j and 1 calls f; every other index, 2 included, falls back to a. All
        // handling happens in the called method.
        switch (caseIndex) {
            case 0:
                SearchView.j(this.searchView, view);
                return;
            case 1:
                SearchView.f(this.searchView, view);
                return;
            default:
                SearchView.a(this.searchView, view);
        }
    }
}

/*
 * Static helpers that apply Android handwriting settings to an edit field and a search bar.
 */
package handwriting;

import android.widget.EditText;

import com.google.android.material.search.SearchBar;

public abstract class HandwritingHelper {
    public static void enableHandwriting(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static void setHandwritingBoundsOffsets(SearchBar searchBar, float left, float right) {
        // Extends only left and right; top and bottom stay 0.
        searchBar.setHandwritingBoundsOffsets(left, 0.0f, right, 0.0f);
    }
}

/*
 * Routes a RecyclerView item click to one of twelve adapter click handlers, so a single listener
 * class serves every adapter imported above. Each instance holds an adapter, an item position and
 * a selector, all fixed when it is built. onClick() casts the adapter to the type the selector
 * names, then passes the position and the clicked view to that adapter's static handler.
 */
package app.ui.clicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.app.lib_cmn_android_v2.adapter.PlanAdapter;
import com.ai.app.lib_main_android_v2.adapter.AskAboutAdapter;
import com.ai.app.lib_main_android_v2.adapter.BottomSheetAdapter;
import com.ai.app.lib_main_android_v2.adapter.BtnChapterAdapter;
import com.ai.app.lib_main_android_v2.adapter.CategoryAdapter;
import com.ai.app.lib_main_android_v2.adapter.ChapterNoAdapter;
import com.ai.app.lib_main_android_v2.adapter.HistoryAdapter;
import com.ai.app.lib_main_android_v2.adapter.HistoryChapterAdapter;
import com.ai.app.lib_main_android_v2.adapter.HomeHeaderAdapter;
import com.ai.app.lib_main_android_v2.adapter.MediaAdapter;
import com.ai.app.lib_main_android_v2.adapter.ModuleAdapter;
import com.ai.app.lib_main_android_v2.adapter.StoryLengthAdapter;

public final class AdapterClickListener implements View.OnClickListener {

    // picks which adapter's click handler onClick() calls
    public final int selector;
    public final RecyclerView.Adapter adapter;
    /**
     * Captured at construction, and onClick() passes this stored value rather than a position read
     * again at click time.
     */
    public final int position;

    public AdapterClickListener(RecyclerView.Adapter adapter, int position, int selector) {
        this.selector = selector;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The selector must match the adapter's real type; for example, selector 3 with a
        // HistoryAdapter throws ClassCastException at the cast in case 3.
        switch(selector) {
            case 0:
                AskAboutAdapter.onItemClick((AskAboutAdapter) adapter, position, view);
                break;

            case 1:
                BottomSheetAdapter.onItemSelected((BottomSheetAdapter) adapter, position, view);
                break;

            case 2:
                BtnChapterAdapter.onButtonSelected((BtnChapterAdapter) adapter, position, view);
                break;

            case 3:
                CategoryAdapter.onCategoryClick((CategoryAdapter) adapter, position, view);
                break;

            case 4:
                ChapterNoAdapter.onChapterSelected((ChapterNoAdapter) adapter, position, view);
                break;

            case 5:
                HistoryAdapter.onCardClick((HistoryAdapter) adapter, position, view);
                break;

            case 6:
                HistoryChapterAdapter.onChapterClick((HistoryChapterAdapter) adapter, position, view);
                break;

            case 7:
                HomeHeaderAdapter.onHeaderClick((HomeHeaderAdapter) adapter, position, view);
                break;

            case 8:
                MediaAdapter.onMediaClick((MediaAdapter) adapter, position, view);
                break;

            case 9:
                ModuleAdapter.onChapterClick((ModuleAdapter) adapter, position, view);
                break;

            case 10:
                StoryLengthAdapter.onStoryLengthClick((StoryLengthAdapter) adapter, position, view);
                break;

            // Selector 11 and any value outside 0 to 10, negatives included, land here, so the
            // adapter must then be a PlanAdapter.
            default:
                PlanAdapter.onPlanItemClick((PlanAdapter) adapter, position, view);
        }
    }
}

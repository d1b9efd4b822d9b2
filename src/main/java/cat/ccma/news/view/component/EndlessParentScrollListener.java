/*
 * A scroll listener that asks a subclass to load the next page when the last visible items come
 * near the end of a linear list.
 */
package cat.ccma.news.view.component;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.news.domain.base.model.Pagination;

public abstract class EndlessParentScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = EndlessParentScrollListener.class.getSimpleName();
    private LinearLayoutManager mLinearLayoutManager;

    private int previousTotal = 0;
    private boolean loading = true;
    private static final int VISIBLE_THRESHOLD = 5;

    private int current_page = 1;

    public EndlessParentScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    public abstract void onLoadMore(int current_page);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // A load counts as finished once the item count grows past the last total; for example, 20
        // items after 0 clear loading and store 20.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // With 8 children visible and the first at position 8, 20 - 8 = 12 <= 8 + 5, so page 2 is
        // requested; no further request comes until the count exceeds 20.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + VISIBLE_THRESHOLD)) {
            // End has been reached

            current_page++;

            onLoadMore(current_page);

            loading = true;
        }
    }

    public void resetPagination() {
        // Page 0 makes the next load request page 1.
        current_page = 0;
        previousTotal = 0;
    }

    public void setPagination(Pagination pagination) {
        // The next load requests the page after this one.
        current_page = pagination.getCurrentPage();
        previousTotal = 0;

    }
}

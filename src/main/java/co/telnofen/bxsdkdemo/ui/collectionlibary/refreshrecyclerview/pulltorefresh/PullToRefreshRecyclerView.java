/*
 * Three flags govern paging: loadMoreEnabled allows it, loading blocks a second request until
 * loadMoreComplete, and noMoreDate stops it after the last page.
 */
package co.telnofen.bxsdkdemo.ui.collectionlibary.refreshrecyclerview.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Asks its listener for the next page when the list is at its end. It has no pull refresh of its
 * own: the SwipeRefreshLayout around it refreshes.
 */
public class PullToRefreshRecyclerView extends RecyclerView {

    public interface OnRefreshAndLoadMoreListener {
        void onRecyclerViewRefresh();

        void onRecyclerViewLoadMore();
    }

    private boolean loadMoreEnabled;
    private boolean loading;
    private boolean noMoreDate;
    private OnRefreshAndLoadMoreListener listener;

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // when the last rows are on screen.
                if (loadMoreEnabled && !loading && !noMoreDate && listener != null && !canScrollVertically(1)) {
                    // Set before calling out, so the scroll events that follow during the request
                    // do not ask again.
                    loading = true;
                    listener.onRecyclerViewLoadMore();
                }
            }
        });
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadMoreComplete() {
        loading = false;
        // Needs an adapter to be set; clearing loading here allows the next end-of-list scroll to
        // load again.
        getAdapter().notifyDataSetChanged();
    }

    public void setNoMoreDate(boolean noMoreDate) {
        // While true, the scroll listener stops asking for pages until it is set false again.
        this.noMoreDate = noMoreDate;
    }

    public boolean isRefreshing() {
        return false;
    }

    public void refreshComplete() {
        getAdapter().notifyDataSetChanged();
    }
}

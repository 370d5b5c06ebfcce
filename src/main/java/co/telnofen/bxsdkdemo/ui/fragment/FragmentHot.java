/*
 * Shows news of one type in a two-column grid with swipe-to-refresh and load-more paging.
 * requestData starts GetNewUtil for the current pageNow, and handleUiMessage receives the result.
 * refreshUI merges the news into newList, creates the adapter on the first response and ends
 * whichever loading indicator is active. pageNow is the shared paging state: onRefresh resets it
 * to 1, onRecyclerViewLoadMore increments it and a failed load-more rolls it back. Tapping an item
 * opens its article.
 */
package co.telnofen.bxsdkdemo.ui.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.ui.activity.NewsContentShowActivity;
import co.telnofen.bxsdkdemo.ui.adapter.OtherAdapter;
import co.telnofen.bxsdkdemo.ui.base.BaseFragment;
import co.telnofen.bxsdkdemo.ui.collectionlibary.base.StateView;
import co.telnofen.bxsdkdemo.ui.collectionlibary.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import co.telnofen.bxsdkdemo.ui.collectionlibary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import co.telnofen.bxsdkdemo.ui.collectionlibary.utils.ToastUtils;
import co.telnofen.bxsdkdemo.ui.domain.News;
import co.telnofen.bxsdkdemo.ui.domain.Result;
import co.telnofen.bxsdkdemo.ui.execute.GetNewUtil;
import co.telnofen.bxsdkdemo.ui.parse.NewsParse;

import java.util.ArrayList;
import java.util.List;

public class FragmentHot extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener {

    private Result result;
    private GetNewUtil getNewUtil;
    private List<News> newList = new ArrayList<>();
    private OtherAdapter newsAdapter;
    private SwipeRefreshLayout swl_Refresh;
    private PullToRefreshRecyclerView rvOther;
    /**
     * Page number sent with the next request; page 1 replaces the list, and later pages are
     * appended to it.
     */
    private int pageNow = 1;
    private Intent intent;
    private StateView stateView;

    @Override
    public void handleUiMessage(Message msg) {

        switch (msg.what) {
            case GetNewUtil.GET_NEW_RESULT_SUCC:
                stateView.showViewByState(0);
                result = (Result) msg.obj;
                refreshUI(result);
                break;
            case GetNewUtil.GET_NEW_RESULT_FAILURE:
                ToastUtils.showLongToast(getActivity(), R.string.network_error);
                // Rolls the page back only when a load-more fails; for example, a failed request
                // for page 3 leaves pageNow at 2, so the next load-more asks for 3 again.
                if (rvOther.isLoading()) {
                    rvOther.loadMoreComplete();
                    pageNow--;
                }
                swl_Refresh.setRefreshing(false);
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    public void init() {
        rvOther = (PullToRefreshRecyclerView) mainView.findViewById(R.id.rvOther);
        swl_Refresh = (SwipeRefreshLayout) mainView.findViewById(R.id.swipeRefreshLayout);
        stateView = (StateView) mainView.findViewById(R.id.state_view);
        // State 1 stays until the first successful response, after which refreshUI picks state 0
        // or 2.
        stateView.showViewByState(1);
        swl_Refresh.setEnabled(true);
        rvOther.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Pull-to-refresh belongs to the SwipeRefreshLayout, so the list's own pull refresh is
        // turned off and onRecyclerViewRefresh does nothing.
        rvOther.setPullRefreshEnabled(false);
        rvOther.setLoadMoreEnabled(true);
        rvOther.setRefreshAndLoadMoreListener(this);
        swl_Refresh.setColorSchemeResources(R.color.colorAccent);
        swl_Refresh.setOnRefreshListener(this);
    }

    @Override
    public void requestData() {
        // The type comes from the fragment arguments and defaults to NewsParse.TYPE_SIX when no
        // arguments were supplied.
        getNewUtil = new GetNewUtil(mUiHandler, getArguments() == null ? NewsParse.TYPE_SIX : getArguments().getInt("type"), pageNow);
        getNewUtil.execute();
    }

    @Override
    public void onRefresh() {
        pageNow = 1;
        requestData();
    }

    @Override
    public void onItemClick(View view, int position) {
        intent = new Intent(getActivity(), NewsContentShowActivity.class);
        // position indexes newList directly, the same list the adapter was created with.
        intent.putExtra("url", newList.get(position).getUrl());
        intent.putExtra("title", newList.get(position).getTitle());
        startActivity(intent);
    }

    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        pageNow++;
        requestData();
    }

    private void refreshUI(Result result) {
        // A null news list leaves newList unchanged, but the indicators below are still reset.
        if (result.getNews() != null) {
            if (pageNow == 1) {
                newList.clear();
                newList.addAll(result.getNews());
            } else {
                newList.addAll(result.getNews());
            }
        }
        // The adapter is created once, on the first successful response, and state 2 marks an
        // empty first result.
        if (newsAdapter == null) {
            if (newList.size() == 0) {
                stateView.showViewByState(2);
            } else {
                stateView.showViewByState(0);
            }
            newsAdapter = new OtherAdapter(getActivity(), newList, rvOther);
            rvOther.setAdapter(newsAdapter);
            newsAdapter.setOnItemClickListener(this);
        } else {
            if (rvOther.isLoading()) {
                rvOther.loadMoreComplete();
                // During a load-more, an empty or missing page is taken as the last page.
                if (result.getNews() == null || result.getNews().size() == 0) {
                    rvOther.setNoMoreDate(true);
                }
            } else if (rvOther.isRefreshing()) {
                rvOther.refreshComplete();
            }
        }
        // notifyDataSetChanged is called here only when the swipe refresh was active.
        if (swl_Refresh.isRefreshing()) {
            swl_Refresh.setRefreshing(false);
            newsAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending fetch so its result is not posted after the fragment is destroyed.
        if (getNewUtil != null) {
            getNewUtil.cancel(true);
        }
    }

}

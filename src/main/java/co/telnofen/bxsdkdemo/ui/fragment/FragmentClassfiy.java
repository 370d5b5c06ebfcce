/*
 * Shows one fixed listing page as a swipeable card stack. init wires the RecyclerView with a
 * CardLayoutManager and an ItemTouchHelper driven by CardItemTouchHelperCallback, and both share
 * the list the adapter displays. requestData starts GetShiZhuangNewUtil, whose success message
 * stores the Result and appends its news to that list. Swiping a card away in any direction other
 * than up opens the article. Once the stack is cleared, the same stored Result is appended again
 * so the cards refill.
 */
package co.telnofen.bxsdkdemo.ui.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.ui.activity.NewsContentShowActivity;
import co.telnofen.bxsdkdemo.ui.adapter.ScrollAdapter;
import co.telnofen.bxsdkdemo.ui.base.BaseFragment;
import co.telnofen.bxsdkdemo.ui.collectionlibary.base.StateView;
import co.telnofen.bxsdkdemo.ui.collectionlibary.utils.ToastUtils;
import co.telnofen.bxsdkdemo.ui.domain.News;
import co.telnofen.bxsdkdemo.ui.domain.Result;
import co.telnofen.bxsdkdemo.ui.execute.GetShiZhuangNewUtil;
import co.telnofen.bxsdkdemo.ui.widget.CardItemTouchHelperCallback;
import co.telnofen.bxsdkdemo.ui.widget.CardLayoutManager;
import co.telnofen.bxsdkdemo.ui.widget.OnSwipeListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentClassfiy extends BaseFragment {

    /**
     * Holds the last successful Result; refreshUI reads it, so it must be set before refreshUI
     * runs.
     */
    private Result result;
    private GetShiZhuangNewUtil getShiZhuangNewUtil;
    private Intent intent;
    /**
     * The adapter and the swipe callback share this list, so both see the same cards.
     */
    private List<News> list = new ArrayList<>();
    private ScrollAdapter scrollAdapter;
    private StateView stateView;

    @Override
    public void handleUiMessage(Message msg) {
        switch (msg.what) {
            case GetShiZhuangNewUtil.GET_NEW_RESULT_SUCC:
                stateView.showViewByState(0);
                result = (Result) msg.obj;
                refreshUI();
                break;
            // On failure only a toast is shown, and the state view keeps the state 1 that initView
            // set.
            case GetShiZhuangNewUtil.GET_NEW_RESULT_FAILURE:
                ToastUtils.showLongToast(getActivity(), R.string.network_error);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    public void requestData() {
        getShiZhuangNewUtil = new GetShiZhuangNewUtil(mUiHandler, "http://www.haibao.com/notes/t310/");
        getShiZhuangNewUtil.execute();
    }

    private void initView() {
        stateView = (StateView) mainView.findViewById(R.id.state_view);
        // State 1 stays until the first successful response switches it to state 0.
        stateView.showViewByState(1);
        scrollAdapter = new ScrollAdapter(getActivity(), list);
        final RecyclerView recyclerView = (RecyclerView) getActivity().findViewById(R.id.recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(scrollAdapter);


        CardItemTouchHelperCallback cardCallback = new CardItemTouchHelperCallback<News>(recyclerView.getAdapter(), list);
        cardCallback.setOnSwipedListener(new OnSwipeListener<News>() {

            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
                // Fades the card as it is dragged: a ratio of 0.5 gives alpha 0.9, and a full
                // ratio of 1 gives 0.8.
                viewHolder.itemView.setAlpha(1 - Math.abs(ratio) * 0.2f);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, News o, int direction) {
                viewHolder.itemView.setAlpha(1f);
                // An upward swipe only discards the card; any other direction also opens the
                // article with its url and title.
                if (direction != ItemTouchHelper.UP) {
                    intent = new Intent(getActivity(), NewsContentShowActivity.class);
                    intent.putExtra("url", o.getUrl());
                    intent.putExtra("title", o.getTitle());
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onSwipedClear() {
                // Posting defers the refill until after the current swipe callback returns instead
                // of running it inside the callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshUI();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
            }
        });
        final ItemTouchHelper touchHelper = new ItemTouchHelper(cardCallback);
        final CardLayoutManager cardLayoutManager = new CardLayoutManager(recyclerView, touchHelper);
        recyclerView.setLayoutManager(cardLayoutManager);
        touchHelper.attachToRecyclerView(recyclerView);
    }

    private void refreshUI() {
        stateView.showViewByState(0);
        // Appends rather than replaces, so each call adds the stored batch to the list again.
        list.addAll(result.getNews());
        scrollAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getShiZhuangNewUtil != null) {
            // Cancelling means onPostExecute, and with it the handler message, is skipped if the
            // task has not finished yet.
            getShiZhuangNewUtil.cancel(true);
        }
    }
}

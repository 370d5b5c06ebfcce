/*
 * Binds News items exactly as ScrollAdapter does, with the item_news layout.
 */
package co.telnofen.bxsdkdemo.ui.adapter;

import android.content.Context;

import co.telnofen.bxsdkdemo.ui.collectionlibary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import co.telnofen.bxsdkdemo.ui.domain.News;

import java.util.List;

public class OtherAdapter extends ScrollAdapter {

    public OtherAdapter(Context context, List<News> datas, PullToRefreshRecyclerView recyclerView) {
        super(context, datas);
    }
}

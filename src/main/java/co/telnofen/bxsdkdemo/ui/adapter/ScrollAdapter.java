/*
 * Shows each News as an item_news row: its image through GlideUtils, then its title and its detail
 * text.
 */
package co.telnofen.bxsdkdemo.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.ui.collectionlibary.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import co.telnofen.bxsdkdemo.ui.collectionlibary.utils.GlideUtils;
import co.telnofen.bxsdkdemo.ui.domain.News;

import java.util.List;

public class ScrollAdapter extends BaseRecyclerViewAdapter<News> {

    public ScrollAdapter(Context context, List<News> datas) {
        // Every row uses the one item_news layout; BaseRecyclerViewAdapter inflates it and calls
        // convert for each bound position.
        super(context, datas, R.layout.item_news);
    }

    @Override
    protected void convert(ViewHolder holder, News item) {
        // The views are looked up on every bind because the shared ViewHolder keeps no references
        // to them.
        GlideUtils.loadImg(mContext, item.getImg(), R.mipmap.icon_default_task, (ImageView) holder.itemView.findViewById(R.id.iv_img));
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_detail)).setText(item.getDetail());
    }
}

/*
 * Shows one article. requestData starts GetNewsContentUtil for the intent's "url" and gives it
 * mUiHandler; handleUiMessage then either renders the Result or shows a network error toast.
 * refreshUI appends views to the content layout in order: the article's paragraphs, a related
 * heading, and one tappable title per related news item.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.ui.base.BaseActivity;
import co.telnofen.bxsdkdemo.ui.collectionlibary.utils.GlideUtils;
import co.telnofen.bxsdkdemo.ui.collectionlibary.utils.ToastUtils;
import co.telnofen.bxsdkdemo.ui.domain.News;
import co.telnofen.bxsdkdemo.ui.domain.NewsContent;
import co.telnofen.bxsdkdemo.ui.domain.Result;
import co.telnofen.bxsdkdemo.ui.execute.GetNewsContentUtil;

public class NewsContentShowActivity extends BaseActivity {

    private LinearLayout content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_content;
    }

    @Override
    public void init() {
        setTitleContent(getIntent().getStringExtra("title"));
        content = (LinearLayout) findViewById(R.id.content);
    }

    @Override
    public void requestData() {
        new GetNewsContentUtil(mUiHandler, getIntent().getStringExtra("url")).execute();
    }

    @Override
    public void handleUiMessage(Message msg) {
        switch (msg.what) {
            case GetNewsContentUtil.GET_NEW_RESULT_SUCC:
                // On success the message object carries the parsed Result.
                refreshUI((Result) msg.obj);
                break;
            case GetNewsContentUtil.GET_NEW_RESULT_FAILURE:
                ToastUtils.showLongToast(this, R.string.network_error);
                break;
        }
    }

    private void refreshUI(Result result) {
        for (NewsContent newsContent : result.getNewsContents()) {
            // Comparing with the literal first keeps a null tag from throwing; any tag other than
            // "img" is shown as text.
            if ("img".equals(newsContent.getTag())) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Images fill the width and are 200 dp tall, converted to pixels: with a display
                // density of 2.0 that is 400 px.
                content.addView(imageView, LinearLayout.LayoutParams.MATCH_PARENT, (int) (200 * getResources().getDisplayMetrics().density));
                GlideUtils.loadImg(this, newsContent.getContent(), R.mipmap.icon_default_task, imageView);
            } else {
                addText(newsContent.getContent());
            }
        }
        addText(getString(R.string.related));
        for (final News news : result.getNews()) {
            // addText returns its TextView, so each related title can get its own click listener.
            addText(news.getTitle()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens a new instance of this same activity for that item's url and
                    // title, stacked on the current one.
                    Intent intent = new Intent(NewsContentShowActivity.this, NewsContentShowActivity.class);
                    intent.putExtra("url", news.getUrl());
                    intent.putExtra("title", news.getTitle());
                    startActivity(intent);
                }
            });
        }
    }

    private TextView addText(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        // The padding is 12 raw pixels above and below, not scaled by density.
        textView.setPadding(0, 12, 0, 12);
        content.addView(textView);
        return textView;
    }
}

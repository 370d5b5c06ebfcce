/*
 * Hosts one FragmentHot in the container view and sets the title bar from the intent's "title"
 * extra.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.app.Fragment;
import android.os.Message;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.ui.base.BaseActivity;
import co.telnofen.bxsdkdemo.ui.fragment.FragmentHot;

/**
 * The paged news list of the category in extra "type", titled by extra "title".
 */
public class MoreNewsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_news;
    }

    @Override
    public void init() {
        setTitleContent(getIntent().getStringExtra("title"));
        Fragment fragment = new FragmentHot();
        // The whole extras bundle, "type" and "title" included, becomes the fragment's arguments,
        // so the fragment receives the same keys the caller put on the intent.
        fragment.setArguments(getIntent().getExtras());
        getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    @Override
    public void requestData() {
    }

    @Override
    public void handleUiMessage(Message msg) {
    }
}

/*
 * Shows a circular menu of five categories, and choosing one opens MoreNewsActivity for that
 * category. The fragment fetches nothing, so handleUiMessage and requestData are empty.
 */
package co.telnofen.bxsdkdemo.ui.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.ui.activity.MoreNewsActivity;
import co.telnofen.bxsdkdemo.ui.base.BaseFragment;
import co.telnofen.bxsdkdemo.ui.view.CircleMenuLayout;

public class FragmentIndex extends BaseFragment {

    private CircleMenuLayout circleMenu;
    private Intent intent;

    /**
     * Labels and icons are matched by index, so both arrays must keep the same length and order.
     */
    private String[] mStrs = new String[]{"着装", "影视剧", "明星.Fashion", "明星街拍", "明星子女"};
    private int[] res = {R.mipmap.home_mbank_1_normal, R.mipmap.home_mbank_2_normal,
            R.mipmap.home_mbank_3_normal, R.mipmap.home_mbank_4_normal, R.mipmap.home_mbank_5_normal};

    @Override
    public void handleUiMessage(Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void init() {
        circleMenu = (CircleMenuLayout) getActivity().findViewById(R.id.id_menu_layout);
        circleMenu.setMenuItemIconsAndTexts(res, mStrs);
        circleMenu.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {

            @Override
            public void itemClick(View view, int pos) {
                intent = new Intent(getActivity(), MoreNewsActivity.class);
                // The menu position doubles as the category type, and its label becomes the
                // activity title.
                intent.putExtra("type", pos);
                intent.putExtra("title", mStrs[pos]);
                getActivity().startActivity(intent);
            }

            @Override
            public void itemCenterClick(View view) {
            }

        });
    }

    @Override
    public void requestData() {

    }

}

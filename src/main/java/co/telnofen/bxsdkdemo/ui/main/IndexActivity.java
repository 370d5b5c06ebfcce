/*
 * Hosts a three-tab home screen: a ViewPager of fragments driven by a custom tab bar, plus two
 * image buttons that open the feedback and about screens. init finds the views and calls initData
 * to build one tab view, label and fragment per title. It then gives the titles and fragments to
 * the pager adapter and the tab views to the tab layout. Finally it wires a selection listener
 * that updates the title and recolours the labels. strArray, fragmentList, customViews and
 * customTexts are parallel lists indexed by tab position, so their orders must stay in step.
 */
package co.telnofen.bxsdkdemo.ui.main;

import android.app.Fragment;
import android.content.Intent;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.ui.activity.AboutAppActivity;
import co.telnofen.bxsdkdemo.ui.activity.FeedBackActivity;
import co.telnofen.bxsdkdemo.ui.adapter.TabPageAdapter;
import co.telnofen.bxsdkdemo.ui.base.BaseActivity;
import co.telnofen.bxsdkdemo.ui.collectionlibary.customview.tablayout.CommonTabLayout;
import co.telnofen.bxsdkdemo.ui.collectionlibary.customview.tablayout.OnTabSelectListener;
import co.telnofen.bxsdkdemo.ui.fragment.FragmentClassfiy;
import co.telnofen.bxsdkdemo.ui.fragment.FragmentHot;
import co.telnofen.bxsdkdemo.ui.fragment.FragmentIndex;

import java.util.ArrayList;
import java.util.List;

public class IndexActivity extends BaseActivity{
    private CommonTabLayout customTabView;
    private ViewPager viewPager;
    private ImageView about;
    private ImageView kefu;
    /**
     * Tab titles in display order; their count drives every loop, the offscreen page limit and the
     * page titles.
     */
    private String[] strArray = new String[]{"时装", "明星", "宠物"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<View> customViews = new ArrayList<>();
    private List<TextView> customTexts = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void init() {
        customTabView = (CommonTabLayout) findViewById(R.id.customTabView);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        about = (ImageView) findViewById(R.id.about);
        kefu = (ImageView) findViewById(R.id.kefu);

        // Must run before the adapter and tab layout are built, because both read the lists filled
        // here.
        initData();
        TabPageAdapter indexPagerAdapter = new TabPageAdapter(getFragmentManager(), strArray, fragmentList);
        viewPager.setAdapter(indexPagerAdapter);

        customTabView.setCustomViews(customViews);
        customTabView.setupWithViewPager(viewPager);
        // A limit equal to the tab count keeps all three fragments alive instead of recreating
        // them when the user swipes away.
        viewPager.setOffscreenPageLimit(strArray.length);
        customTabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The title and label colours follow the selected index, so position must stay
                // within strArray.
                setTitleContent(strArray[position]);
                setTextColor(position);
            }
        });
        // The listener only fires on a change, so the first tab's title is set here to match the
        // tab initData pre-selects.
        setTitleContent(strArray[0]);

        kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IndexActivity.this, FeedBackActivity.class);
                startActivity(intent);
            }
        });

        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IndexActivity.this, AboutAppActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void requestData() {

    }

    /**
     * For each title, inflates a tab view, keeps its label in customTexts, and picks a fragment
     * and icon selector by index. Only indices 0 to 2 have a case, so a new title needs a new case
     * to keep fragmentList as long as strArray.
     */
    private void initData() {

        for (int i = 0; i < strArray.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.custom_tab_view, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_tab_icon);
            TextView tabText = (TextView) view.findViewById(R.id.tabText);
            customTexts.add(tabText);
            tabText.setText(strArray[i]);
            // Every label starts in the secondary colour; case 0 then overrides it so the first
            // tab starts highlighted.
            customTexts.get(i).setTextColor(getResources().getColor(R.color.common_secondary_font2));
            switch (i) {
                case 0:
                    fragmentList.add(new FragmentClassfiy());
                    imageView.setImageResource(R.drawable.selector_tab_one);
                    // Marking the icon selected lets its selector drawable show the active state
                    // for the initial tab.
                    imageView.setSelected(true);
                    customTexts.get(i).setTextColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case 1:
                    fragmentList.add(new FragmentIndex());
                    imageView.setImageResource(R.drawable.selector_tab_two);
                    break;
                case 2:
                    fragmentList.add(new FragmentHot());
                    imageView.setImageResource(R.drawable.selector_tab_three);
                    break;
            }
            customViews.add(view);
        }
    }

    /**
     * Recolours every label, not just the old and new ones. For example, pos 1 gives label 1 the
     * primary colour and labels 0 and 2 the secondary colour. Icons are left unchanged.
     */
    private void setTextColor(int pos) {
        for (int i = 0; i < strArray.length; i++) {
            if (i == pos) {
                customTexts.get(i).setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                customTexts.get(i).setTextColor(getResources().getColor(R.color.common_secondary_font2));
            }
        }
    }

    @Override
    public void handleUiMessage(Message msg) {

    }
}

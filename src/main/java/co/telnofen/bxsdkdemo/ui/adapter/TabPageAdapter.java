/*
 * Pages a fixed list of Fragments in a ViewPager. instantiateItem adds a fragment into the pager
 * on first use, and isViewFromObject matches a page by the fragment's root view. destroyItem
 * removes nothing, so each fragment keeps its view once added.
 */
package co.telnofen.bxsdkdemo.ui.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TabPageAdapter extends PagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;

    public TabPageAdapter(FragmentManager fragmentManager, String[] titles, List<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        // The isAdded check keeps a fragment from being added twice when the pager asks for its
        // page again.
        if (!fragment.isAdded()) {
            fragmentManager.beginTransaction().add(container.getId(), fragment).commitAllowingStateLoss();
            // Running the transaction now makes the fragment's view exist before the pager calls
            // isViewFromObject.
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}

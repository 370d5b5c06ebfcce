/*
 * Turns a set of custom views into equal-width tabs for a ViewPager. setCustomViews adds them to
 * this row, and setupWithViewPager needs those views first. It makes a tap change the page, and a
 * page change mark its tab selected and tell the listener.
 */
package co.telnofen.bxsdkdemo.ui.collectionlibary.customview.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class CommonTabLayout extends LinearLayout {

    private List<View> customViews;
    private OnTabSelectListener onTabSelectListener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomViews(List<View> customViews) {
        this.customViews = customViews;
        for (View view : customViews) {
            // Width 0 with weight 1 splits the row evenly: three tabs in a 900 px row get 300 px
            // each.
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        for (int i = 0; i < customViews.size(); i++) {
            // The final copy gives each click listener its own index.
            final int position = i;
            customViews.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
        // Marks the pager's current page at setup. This does not reach onTabSelectListener, which
        // hears only later page changes.
        selectTab(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                if (onTabSelectListener != null) {
                    onTabSelectListener.onTabSelect(position);
                }
            }
        });
    }

    /**
     * Selects only that tab's view. Done at setup too, so that a later change also reaches a child
     * that was selected on its own.
     */
    private void selectTab(int position) {
        for (int i = 0; i < customViews.size(); i++) {
            customViews.get(i).setSelected(i == position);
        }
    }

    /**
     * The listener is read when a page is selected, so it can be set before or after
     * setupWithViewPager.
     */
    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }
}

/*
 * setMenuItemIconsAndTexts adds one centered TextView per icon, with the icon above its text, and
 * reports taps by index. onMeasure sizes the children at their natural size, and onLayout centers
 * each one on a point of the circle.
 */
package co.telnofen.bxsdkdemo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Lays its menu items (an icon over a text) evenly on a circle.
 */
public class CircleMenuLayout extends ViewGroup {

    public interface OnMenuItemClickListener {
        void itemClick(View view, int pos);

        void itemCenterClick(View view);
    }

    private OnMenuItemClickListener mOnMenuItemClickListener;

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.mOnMenuItemClickListener = onMenuItemClickListener;
    }

    public void setMenuItemIconsAndTexts(int[] resIds, String[] texts) {
        // texts needs at least as many entries as resIds; each call appends items after any
        // already added.
        for (int i = 0; i < resIds.length; i++) {
            final int pos = i;
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setCompoundDrawablesWithIntrinsicBounds(0, resIds[i], 0, 0);
            item.setText(texts[i]);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMenuItemClickListener != null) {
                        mOnMenuItemClickListener.itemClick(v, pos);
                    }
                }
            });
            addView(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // UNSPECIFIED specs let each item take its natural size, which onLayout reads back.
        measureChildren(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The radius is a third of the shorter side: a 600 by 900 view gives 200.
        int radius = Math.min(r - l, b - t) / 3;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Items start at the top (minus a quarter turn) and go clockwise, since screen y grows
            // downward: with 4 items, item 0 sits above the center and item 1 to its right.
            double angle = 2 * Math.PI * i / getChildCount() - Math.PI / 2;
            int left = (r - l) / 2 + (int) (radius * Math.cos(angle)) - child.getMeasuredWidth() / 2;
            int top = (b - t) / 2 + (int) (radius * Math.sin(angle)) - child.getMeasuredHeight() / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}

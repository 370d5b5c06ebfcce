/*
 * Each layout pass scraps every child and adds back up to three cards from the highest position
 * down, so position 0 is added last and draws above the rest. Each card is centered, then scaled
 * and shifted by its position. Only the top card gets the listener that passes touches to the
 * ItemTouchHelper given to the constructor.
 */
package co.telnofen.bxsdkdemo.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stacks the first cards in the middle, the first item on top; the ones below are smaller and
 * lower. A touch on the top card starts the helper's swipe.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {

    private static final int MAX_SHOW_COUNT = 3;
    /**
     * Scale lost per position: position 2 is drawn at 1 - 0.05 * 2 = 0.9.
     */
    private static final float SCALE_GAP = 0.05f;
    /**
     * Pixels moved down per position: position 2 sits 60 px lower.
     */
    private static final int TRANS_Y_GAP = 30;

    private RecyclerView mRecyclerView;
    private ItemTouchHelper mItemTouchHelper;
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mItemTouchHelper.startSwipe(mRecyclerView.getChildViewHolder(v));
            }
            // Returning false leaves the event to the view's own handling; only ACTION_DOWN starts
            // a swipe.
            return false;
        }
    };

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        this.mRecyclerView = recyclerView;
        this.mItemTouchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // With no items the start bound is -1 and nothing is added.
        for (int position = Math.min(getItemCount(), MAX_SHOW_COUNT) - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            // The free space is split evenly: a 900-wide card in a 1080-wide list gets a left edge
            // of 90.
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            layoutDecorated(view, widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view), heightSpace / 2 + getDecoratedMeasuredHeight(view));
            view.setScaleX(1 - SCALE_GAP * position);
            view.setScaleY(1 - SCALE_GAP * position);
            view.setTranslationY(TRANS_Y_GAP * position);
            // Views come back from the recycler, so lower cards get null to drop a listener they
            // were given when they were on top.
            view.setOnTouchListener(position == 0 ? mOnTouchListener : null);
        }
    }
}

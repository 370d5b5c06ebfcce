/*
 * Reports swipes to an optional OnSwipeListener. While the card moves, onChildDraw sends a
 * progress from -1 to 1 and a direction. Once the card is swiped, onSwiped removes its item from
 * the shared list, refreshes the adapter and tells the listener, with an extra call when the list
 * becomes empty.
 */
package co.telnofen.bxsdkdemo.ui.widget;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.List;

/**
 * Swipes the top card in any of the four directions and removes its item from the list; the swipe
 * is started by CardLayoutManager.
 */
public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {

    private RecyclerView.Adapter adapter;
    private List<T> dataList;
    private OnSwipeListener<T> mListener;

    public CardItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList) {
        this.adapter = adapter;
        this.dataList = dataList;
    }

    public void setOnSwipedListener(OnSwipeListener<T> mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // There are no drag flags, so cards cannot be reordered; swipes are allowed both ways on
        // both axes.
        return makeMovementFlags(0, ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // False stops the helper from starting swipes from touches by itself; only an explicit
        // start begins one.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The layout position picks the item, so the list and the adapter must keep the same
        // order.
        T remove = dataList.remove(viewHolder.getLayoutPosition());
        adapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onSwiped(viewHolder, remove, direction);
            if (dataList.isEmpty()) {
                mListener.onSwipedClear();
            }
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && mListener != null) {
            // The larger offset picks the axis, and its sign picks the direction.
            boolean horizontal = Math.abs(dX) > Math.abs(dY);
            // Progress is the offset as a share of the list's width or height, divided by the
            // swipe threshold. With the default threshold of 0.5, a 250 px drag in a 1000 px wide
            // list gives 0.5, and a 600 px drag gives 1.2, clamped to 1.
            float ratio = (horizontal ? dX / recyclerView.getWidth() : dY / recyclerView.getHeight()) / getSwipeThreshold(viewHolder);
            int direction = horizontal ? (dX > 0 ? ItemTouchHelper.RIGHT : ItemTouchHelper.LEFT) : (dY > 0 ? ItemTouchHelper.DOWN : ItemTouchHelper.UP);
            mListener.onSwiping(viewHolder, Math.max(-1f, Math.min(1f, ratio)), direction);
        }
    }
}

package co.telnofen.bxsdkdemo.ui.widget;

import android.support.v7.widget.RecyclerView;

public interface OnSwipeListener<T> {

    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    /**
     * direction is ItemTouchHelper's UP, DOWN, LEFT or RIGHT.
     */
    void onSwiped(RecyclerView.ViewHolder viewHolder, T t, int direction);

    void onSwipedClear();
}

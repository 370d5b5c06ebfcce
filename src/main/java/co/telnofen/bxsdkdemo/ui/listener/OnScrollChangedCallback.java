/*
 * Callback interface receiving a view's new and previous scroll offsets.
 */
package co.telnofen.bxsdkdemo.ui.listener;

import android.view.View;

public interface OnScrollChangedCallback {
    void onScrollChange(View scrollView, int x, int y, int oldx, int oldy);
}

package co.telnofen.bxsdkdemo.ui.collectionlibary.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;

/**
 * Covers the content while it loads (state 1) or when it is empty (state 2); state 0 hides it.
 */
public class StateView extends TextView {

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showViewByState(int state) {
        setVisibility(state == 0 ? GONE : VISIBLE);
        setText(state == 1 ? R.string.loading : R.string.empty);
    }
}

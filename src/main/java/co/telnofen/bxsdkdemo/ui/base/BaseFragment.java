/*
 * Base for fragments, with the same getLayoutId, init, requestData and handleUiMessage steps as
 * BaseActivity.
 */
package co.telnofen.bxsdkdemo.ui.base;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates getLayoutId() into mainView; init() and requestData() run once that view is in the
 * activity, so getActivity().findViewById finds its views.
 */
public abstract class BaseFragment extends Fragment {

    protected View mainView;
    /**
     * Bound to the main looper, so handleUiMessage runs on the UI thread whatever thread sends the
     * message.
     */
    protected Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleUiMessage(msg);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager; the container only
        // supplies layout parameters.
        mainView = inflater.inflate(getLayoutId(), container, false);
        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        requestData();
    }

    public abstract int getLayoutId();

    public abstract void init();

    public abstract void requestData();

    public abstract void handleUiMessage(Message msg);
}

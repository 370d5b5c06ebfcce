/*
 * Base for the app's screens: onCreate sets getLayoutId() as the content, then calls init and then
 * requestData. Subclasses can therefore find their views in init and start loading after that.
 */
package co.telnofen.bxsdkdemo.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;

public abstract class BaseActivity extends Activity {

    /**
     * Bound to the main looper, so messages sent from background work reach handleUiMessage on the
     * UI thread.
     */
    protected Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleUiMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        init();
        requestData();
    }

    public abstract int getLayoutId();

    public abstract void init();

    public abstract void requestData();

    public abstract void handleUiMessage(Message msg);

    /**
     * 设置标题栏文字
     */
    public void setTitleContent(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }
}

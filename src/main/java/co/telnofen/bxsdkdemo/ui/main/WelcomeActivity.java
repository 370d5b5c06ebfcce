/*
 * Start screen that checks for an app update before the main screen. requestData asks the
 * presenter for the config; with no apkUrl, or on a request error, it opens IndexActivity.
 * Otherwise DownLoadApkUtil downloads the APK and reports through mUiHandler, ending in the
 * package installer.
 */
package co.telnofen.bxsdkdemo.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.ui.base.BaseActivity;
import co.telnofen.bxsdkdemo.ui.collectionlibary.utils.ToastUtils;
import co.telnofen.bxsdkdemo.ui.contract.WelcomeContract;
import co.telnofen.bxsdkdemo.ui.domain.YiFa;
import co.telnofen.bxsdkdemo.ui.execute.DownLoadApkUtil;
import co.telnofen.bxsdkdemo.ui.presenter.WelcomePresenter;

import java.io.File;

public class WelcomeActivity extends BaseActivity implements WelcomeContract.WelcomeView {

    private TextView tvProgress;
    private WelcomePresenter presenter = new WelcomePresenter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void init() {
        tvProgress = (TextView) findViewById(R.id.tv_progress);
        // Attached in init, which BaseActivity runs before requestData, so the view is set when
        // the request starts.
        presenter.attachView(this);
    }

    @Override
    public void requestData() {
        presenter.requestYiFaData();
    }

    @Override
    public void refreshUI(YiFa bean) {
        if (TextUtils.isEmpty(bean.getApkUrl())) {
            goIndex();
        } else {
            new DownLoadApkUtil(this, bean.getApkUrl(), mUiHandler).execute();
        }
    }

    @Override
    public void onRequestError(Throwable e) {
        goIndex();
    }

    @Override
    public void handleUiMessage(Message msg) {
        switch (msg.what) {
            case DownLoadApkUtil.DOWN_UPDATE:
                // The message object is the progress number, shown with a percent sign: 42 becomes
                // "42%".
                tvProgress.setText(msg.obj + "%");
                break;
            case DownLoadApkUtil.DOWN_OVER:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // On completion the object is the downloaded file's path, opened with the APK MIME
                // type so the system offers to install it.
                intent.setDataAndType(Uri.fromFile(new File((String) msg.obj)), "application/vnd.android.package-archive");
                startActivity(intent);
                finish();
                break;
            // Any other message counts as a failed download: a toast, then the main screen.
            default:
                ToastUtils.showLongToast(this, R.string.network_error);
                goIndex();
                break;
        }
    }

    private void goIndex() {
        startActivity(new Intent(this, IndexActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}

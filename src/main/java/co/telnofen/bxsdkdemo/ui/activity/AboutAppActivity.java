/*
 * Shows the about screen: the title bar reads the about string, and the version view shows the app
 * name and the installed version name, separated by a space.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.content.pm.PackageManager;
import android.os.Message;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.ui.base.BaseActivity;

public class AboutAppActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void init() {
        setTitleContent(getString(R.string.about));
        try {
            // getPackageInfo declares the checked NameNotFoundException; when it is thrown, the
            // stack trace is printed and the version view keeps its layout text.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestData() {
    }

    @Override
    public void handleUiMessage(Message msg) {
    }
}

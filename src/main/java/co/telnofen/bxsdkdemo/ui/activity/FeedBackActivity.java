/*
 * Collects feedback text and hands it to an email app. The send button checks the trimmed input,
 * builds a mailto intent with the app name as subject and the text as body, then closes this
 * screen.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.ui.base.BaseActivity;
import co.telnofen.bxsdkdemo.ui.collectionlibary.utils.ToastUtils;

public class FeedBackActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void init() {
        setTitleContent(getString(R.string.feedback));
        final EditText etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces or newlines count as empty, so it gets the
                // hint toast instead of an email.
                String text = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showLongToast(FeedBackActivity.this, R.string.feedback_hint);
                    return;
                }
                // ACTION_SENDTO with a bare mailto: URI is matched by apps that handle mailto, and
                // it carries no recipient address.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(intent);
                // Because this finishes right after starting the email app, going back from that
                // app does not return to this form.
                finish();
            }
        });
    }

    @Override
    public void requestData() {
    }

    @Override
    public void handleUiMessage(Message msg) {
    }
}

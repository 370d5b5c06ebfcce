/*
 * Background task that parses a listing page through NewsParse.getShiZhuang and reports to the
 * handler on the main thread, using the same success and failure codes as the other news tasks.
 */
package co.telnofen.bxsdkdemo.ui.execute;

import android.os.AsyncTask;
import android.os.Handler;

import co.telnofen.bxsdkdemo.ui.domain.Result;
import co.telnofen.bxsdkdemo.ui.parse.NewsParse;

public class GetShiZhuangNewUtil extends AsyncTask<Void, Void, Result> {

    private Handler handler;
    public static final int GET_NEW_RESULT_SUCC = 1001;//获取新闻成功
    public static final int GET_NEW_RESULT_FAILURE = 1002;//获取新闻失败
    private String url;

    public GetShiZhuangNewUtil(Handler handler, String url) {
        this.handler = handler;
        this.url = url;
    }

    @Override
    protected Result doInBackground(Void... params) {
        return NewsParse.getShiZhuang(url);
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        // Only status 200 forwards the Result as msg.obj, where FragmentClassfiy reads it back.
        if (result.getStatus() == 200) {
            handler.obtainMessage(GET_NEW_RESULT_SUCC, result).sendToTarget();
        } else {
            handler.obtainMessage(GET_NEW_RESULT_FAILURE).sendToTarget();
        }
    }

}

/*
 * Downloads an update package on a background AsyncTask thread and reports through the supplied
 * Handler using the four what codes declared here. doInBackground builds both target paths under
 * AppConfig.UPDATE_DIR only when external storage is mounted. It streams the HTTP body into a
 * temporary file in 1 KB chunks and renames that file to the final name once the stream ends.
 * Progress messages carry an Integer percentage, and the finish message carries the final path
 * string.
 */
package co.telnofen.bxsdkdemo.ui.execute;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import co.telnofen.bxsdkdemo.ui.config.AppConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownLoadApkUtil extends AsyncTask<Void, Void, Void> {

    private Context context;
    private String apkUrl;//下载路径
    private String apkFilePath = "";//apk保存完整路径
    private String tmpFilePath = "";//临时下载文件的路径
    private Handler handler;
    private boolean interceptFlag = false;  //是否停止下载
    public static final int DOWN_UPDATE = 2;  //下载中
    public static final int DOWN_OVER = 3;  //下载结束
    public static final int DOWN_NOSDCARD = 0;  //没有SD卡
    public static final int DOWN_FAILED = 1;  //下载失败

    public DownLoadApkUtil(Context context, String apkUrl, Handler handler) {
        this.context = context;
        this.apkUrl = apkUrl;
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(Void... params) {
        String apkName = "YiFa.apk";
        String tmpApk = "YiFa.tmp";
        // 判断是否挂在了sd卡
        String storageState = Environment.getExternalStorageState();
        // The paths stay unset when storage is not mounted, and the check below turns that case
        // into DOWN_NOSDCARD.
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            // 创建文件夹
            File file = new File(AppConfig.UPDATE_DIR);
            if (!file.exists()) {
                //按照指定的路径创建文件夹
                file.mkdirs();
            }
            // 创建文件
            apkFilePath = AppConfig.UPDATE_DIR + apkName;
            tmpFilePath = AppConfig.UPDATE_DIR + tmpApk;
        }

        // 没有挂在sd卡，无法下载文件
        if (apkFilePath == null || apkFilePath == "") {
            handler.sendEmptyMessage(DOWN_NOSDCARD);
            return null;
        }

        File apkFile = new File(apkFilePath);
        File tmpFile = new File(tmpFilePath);
        HttpURLConnection conn = null;
        // The body goes to the temporary file first, so a download stopped by an exception never
        // leaves a partial file under the final name; try-with-resources closes the stream.
        try (FileOutputStream fos = new FileOutputStream(tmpFile)) {
            URL url = new URL(apkUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // getContentLength returns -1 when the server sends no length, and progress messages
            // are then suppressed below.
            int length = conn.getContentLength();//获取文件大小
            InputStream is = conn.getInputStream();//获取输入流
            int count = 0;
            byte buf[] = new byte[1024];
            do {
                int numread = is.read(buf);
                // read returns -1 at the end of the stream; only then is the temporary file
                // renamed and DOWN_OVER sent with the final path.
                if (numread <= 0) {
                    // 下载完成
                    if (tmpFile.renameTo(apkFile)) {
                        // 重命名成功，通知下载结束
                        handler.obtainMessage(DOWN_OVER, apkFilePath).sendToTarget();
                        interceptFlag = true;
                    }
                    break;
                }
                count += numread;
                // Percentage of bytes received; for example, count 512000 with length 1024000
                // gives 50.
                int progress = (int) (((float) count / length) * 100);
                //更新进度
                if (length > 0) {
                    handler.obtainMessage(DOWN_UPDATE, progress).sendToTarget();
                }
                // 写入文件
                fos.write(buf, 0, numread);
            } while (!interceptFlag);
            is.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(DOWN_FAILED);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(DOWN_FAILED);
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(DOWN_FAILED);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }
}

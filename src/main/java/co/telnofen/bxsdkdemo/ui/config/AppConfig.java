/*
 * Fixed storage locations under the external storage root, computed once when the class loads;
 * UPDATE_DIR is where DownLoadApkUtil writes the update package.
 */
package co.telnofen.bxsdkdemo.ui.config;

import android.os.Environment;

public class AppConfig {

    public static final String SDPATH = Environment.getExternalStorageDirectory().getPath() + "/DianZiNews/";//应用在SD卡上的根目录
    public static final String UPDATE_DIR = SDPATH+"update/";//更新文件下载目录
    public static final String CACHE_NAME = "search_history.txt";//保存搜索文件
    public static final String CACHE = "cache/";//保存缓存目录

}

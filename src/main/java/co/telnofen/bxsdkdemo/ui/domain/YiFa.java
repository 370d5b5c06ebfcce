package co.telnofen.bxsdkdemo.ui.domain;

/**
 * The app config: apkUrl is the update APK to download, none when there is no update.
 */
public class YiFa {

    private String apkUrl;

    public String getApkUrl() {
        return apkUrl;
    }
}

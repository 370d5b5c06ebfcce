/*
 * Image-loading helpers built on Glide: loadImg shows a placeholder resource, fetches the URL and
 * cross-fades the loaded image into the given view.
 */
package co.telnofen.bxsdkdemo.ui.collectionlibary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    /**
     * 加载图片
     */
    public static void loadImg(Context mContext, String url, int defaultLoadingImg, ImageView imageView) {
        try {
            // Any exception raised while building the request is caught and dropped, so the view
            // keeps its current content.
            Glide.with(mContext).load(url).placeholder(defaultLoadingImg).crossFade().into(imageView);
        } catch (Exception e) {
        }
    }

    public static void loadImgBlur(Context mContext, String url, int defaultLoadingImg, ImageView imageView) {
    }

    public static void loadImgBlur(Context mContext, String url, int defaultLoadingImg, ImageView imageView,int blurRadius,int blurSampling) {
    }
}

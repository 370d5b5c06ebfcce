/*
 * Adapts the banner library's image loader to Glide, passing each path to GlideUtils with a
 * default icon resource.
 */
package co.telnofen.bxsdkdemo.ui.util;

import android.content.Context;
import android.widget.ImageView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.ui.collectionlibary.utils.GlideUtils;

import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A path that is not a String fails this cast with ClassCastException.
        GlideUtils.loadImg(context, (String) path, R.mipmap.icon_default_task, imageView);
    }
}

/*
 * Shows a string resource as a long toast in the given context.
 */
package co.telnofen.bxsdkdemo.ui.collectionlibary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showLongToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}

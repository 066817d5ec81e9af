/*
 * Holds what Lottie needs to load image assets: a folder path that ends in a slash, the host
 * view's Context and the asset map. A static LOCK object is also declared.
 */
package app.lottie.asset;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.LottieImageAsset;

import com.airbnb.lottie.utils.Logger;

public final class ImageAssetManager {

    public static final Object LOCK = new Object();
    public final Context context;
    public final String imagesFolder;
    public final Map<String, LottieImageAsset> imageAssets;

    public ImageAssetManager(Drawable.Callback callback, String folder, Map<String, LottieImageAsset> assets) {
        // Make sure the folder path ends with a slash
        if (!TextUtils.isEmpty(folder)) {
            int lastChar = (folder.charAt(folder.length() - 1));
            // 47 is the character code of '/', so images becomes images/ and images/ is left as it
            // is.
            if (lastChar != 47) {
                folder = folder.concat("/");
            }
        }
        imagesFolder = folder;
        // Outside a View the given assets are dropped: imageAssets becomes a new empty map and
        // context is null.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            imageAssets = new HashMap();
            context = null;
            return;
        }
        context = ((View) callback).getContext();
        imageAssets = assets;
    }
}

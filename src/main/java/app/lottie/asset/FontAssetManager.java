/*
 * Prepares the state for loading Lottie font assets: a MutablePair, two empty maps, the .ttf
 * extension and the host view's AssetManager.
 */
package app.lottie.asset;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;

public final class FontAssetManager {

    public final MutablePair<String> fontFactory;
    public final HashMap fontCache;
    public final HashMap fontNames;
    public final AssetManager assetManager;
    public final String fontExtension;

    /**
     * The callback is the drawable's host, and only a View host can supply a Context.
     */
    public FontAssetManager(Drawable.Callback view) {
        fontFactory = new MutablePair<>();
        fontCache = new HashMap();
        fontNames = new HashMap();
        fontExtension = ".ttf";
        // With no View host there is no Context to get assets from, so assetManager stays null
        // after the warning.
        if (!(view instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assetManager = null;
        } else {
            assetManager = ((View) view).getContext().getAssets();
        }
    }
}

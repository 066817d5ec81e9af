package app.lottie.asset;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.bus.ResourceLock;

import java.util.HashMap;

import app.log.LogUtil;

public final class FontAssetManager {

    public final ResourceLock fontFactory;
    public final HashMap fontCache;
    public final HashMap fontNames;
    public final AssetManager assetManager;
    public final String fontExtension;

    /**
     * Without a View host there is no Context, so assetManager stays null and callers must handle
     * that. The two maps start empty either way.
     */
    public FontAssetManager(Drawable.Callback view) {
        fontFactory = new ResourceLock(1);
        fontCache = new HashMap();
        fontNames = new HashMap();
        fontExtension = ".ttf";
        if (!(view instanceof View)) {
            LogUtil.warn("LottieDrawable must be inside of a view for images to work.");
            assetManager = null;
        } else {
            assetManager = ((View) view).getContext().getAssets();
        }
    }
}

package app.html;

import android.webkit.JavascriptInterface;

/**
 * Bridge registered as "imagelistner": the script injected by HtmlContentLoader calls openImage
 * with the src of the tapped image.
 */
public final class ImageJsInterface {
    public final ImageClickListener listener;

    public ImageJsInterface(ImageClickListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void openImage(String src) {
        if (listener != null) {
            listener.onImageClick(src);
        }
    }
}

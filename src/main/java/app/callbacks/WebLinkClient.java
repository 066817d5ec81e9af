/*
 * Keeps link navigation inside the WebView. The string-based callback loads each URL itself and
 * returns true, rewriting any URL whose text does not start with "http" so that its scheme becomes
 * http. The request-based callback defers to the default behaviour.
 */
package app.callbacks;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebLinkClient extends WebViewClient {
    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // Any other scheme is replaced by "http", keeping the rest after the first ':'
        if (!url.startsWith("http")) {
            String substring = url.substring(StringsKt.indexOf((CharSequence) url, ":", 0, false));
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            url = "http".concat(substring);
        }
        view.loadUrl(url);
        // Returning true tells the WebView that the navigation was handled here, so it does not
        // also load the original URL.
        return true;
    }
}

/*
 * Keeps WebView navigation inside the view. Any link whose text does not begin with "http" is
 * forced onto the http scheme. The request-based overload defers to the default behaviour. The
 * string-based one loads the target itself and returns true.
 */
package app.callbacks;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class HttpSchemeWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        String target = url;
        if (!url.startsWith("http")) {
            // swap the scheme for "http", keeping everything from the first ':' on
            int n = kotlin.text.StringsKt.indexOf((CharSequence) url, ":", 0, false);
            String raw = url.substring(n);
            Intrinsics.checkNotNullExpressionValue(raw, "this as java.lang.String).substring(startIndex)");
            target = "http" + raw;
        }
        view.loadUrl(target);
        // Returning true tells the WebView this client has handled the navigation itself.
        return true;
    }
}

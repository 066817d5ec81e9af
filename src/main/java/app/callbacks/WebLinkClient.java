package app.callbacks;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import nc.j_2;
import uc.i_2;

/**
 * Link clicks go through the string overload, which rewrites any scheme that does not start with
 * "http" before loading in the same WebView.
 */
public final class WebLinkClient extends WebViewClient {
    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        j_2.f(view, "view");
        j_2.f(request, "request");
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        j_2.f(view, "view");
        j_2.f(url, "url");
        // Any other scheme is replaced by "http", keeping the rest after the first ':'
        if (!url.startsWith("http")) {
            String substring = url.substring(i_2.N0(url, ":", 0, false, 6));
            j_2.e(substring, "this as java.lang.String).substring(startIndex)");
            url = "http".concat(substring);
        }
        view.loadUrl(url);
        return false;
    }
}

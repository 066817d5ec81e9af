package app.callbacks;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import nc.Intrinsics;

/**
 * Routes every link the page opens onto an http scheme and loads it in the same view.
 */
public final class HttpSchemeWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.f(view, "view");
        Intrinsics.f(request, "request");
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.f(view, "view");
        Intrinsics.f(url, "url");
        String target = url;
        if (!url.startsWith("http")) {
            // swap the scheme for "http", keeping everything from the first ':' on
            int n = uc.i_2.N0(url, ":", 0, false, 6);
            String raw = url.substring(n);
            Intrinsics.e(raw, "this as java.lang.String).substring(startIndex)");
            target = "http" + raw;
        }
        view.loadUrl(target);
        return false;
    }
}

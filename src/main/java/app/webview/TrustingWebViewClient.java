/*
 * WebView client that stops any page load that hits a certificate error and keeps link navigation
 * inside the same WebView.
 */
package app.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class TrustingWebViewClient extends WebViewClient {

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView the URL has been handled, after loadUrl has loaded it
        // in this same view.
        return true;
    }
}

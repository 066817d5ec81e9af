/*
 * Keeps navigation on the contribute page inside its WebView. URLs from the string-based callback
 * load in the same view, with non-http schemes rewritten to http. One second after each page
 * finishes, a KeyboardCloseAction bound to the activity is posted to the view.
 */
package app.callbacks;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.KeyboardCloseAction;

import com.business.module.mine.activity.ContributeActivity;

import kotlin.text.StringsKt;

public final class ContributeWebViewClient extends WebViewClient {
  public static final int ZERO = 0;
  public final ContributeActivity activity;

  public ContributeWebViewClient(ContributeActivity contributeActivity){
    this.activity=contributeActivity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    String uurl;
    // startsWith is case-sensitive and also matches https, so https URLs load unchanged.
    if(!url.startsWith("http")){
      // Replace any other scheme with http, keeping the rest of the url
      String urlProtocol = "http";
      int index_porocol = StringsKt.indexOf(url,":",0,false);
      String url_part = url.substring(index_porocol);
      uurl = urlProtocol+url_part;
    } else{
      uurl=url;
    }
    view.loadUrl(uurl);
    // Returning true tells WebView the app has handled this load itself.
    return true;
  }

  @Override
  public void onPageFinished(WebView webView, String url) {
    super.onPageFinished(webView, url);
    if (webView != null) {
      webView.postDelayed(new KeyboardCloseAction(7, activity), 1000L);
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    // The request-based callback uses the default handling and skips the rewrite above.
    return super.shouldOverrideUrlLoading(view, request);
  }
}

/*
 * Routes link taps inside a WebView: any URL starting with http opens in DynamicDetailActivity,
 * and returning true stops the WebView itself from navigating.
 */
package app.webview

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.business.module.expert.activity.DynamicDetailActivity

class DetailLinkWebClientC : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // 网页链接在动态详情页中打开
        if (url.startsWith("http")) {
            DynamicDetailActivity.DynamicDetailLauncher.start(view.context as Activity, "", url)
        }
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // The default forwards the request's URL to the String overload above.
        return super.shouldOverrideUrlLoading(view, request)
    }
}

/*
 * Drives the WebView of a DynamicDetailActivity. It shows the activity's loading image while a
 * page loads and hides it 1500 ms after the page finishes. Links whose URL starts with "http" open
 * in a new DynamicDetailActivity, so this view stays on its page. Other URLs have their scheme
 * rewritten to http and are loaded in place.
 */
package com.business.module.expert.activity

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class DynamicDetailWebViewClient(@JvmField val activity: DynamicDetailActivity) : WebViewClient() {

    /**
     * 在监听到页面开始加载的时候回调，显示加载图
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.binding.loadingImage.visibility = View.VISIBLE
    }

    /**
     *  shouldOverrideUrlLoading()方法的返回值决定是否需要自己的应用程序来处理这个URL，
     *  如果返回true，不会加载这个URL，应用程序自己来处理这个URL，
     *  如果返回的是false这时候WEBVIEW就会自己处理这个URL地址请求这个地址的内容，自动加载显示这个网页。
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // 如果网页地址是http或者https协议都采用自定义的方式打开，否则把协议换成http后在当前WebView中加载
        return if (url.startsWith("http")) {
            DynamicDetailActivity.DynamicDetailLauncher.start(view.context as Activity, "", url)
            true
        } else {
            val sub = "http" + url.substring(url.indexOf(":"))
            view.loadUrl(sub)
            true
        }
    }

    /**
     * 在监听到页面结束加载的时候回调
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // 延时去掉loadingImg
        view?.postDelayed({
            // The loading image stays up for 1500 ms after the finish callback instead of
            // disappearing at once.
            activity.binding.loadingImage.visibility = View.GONE
        }, 1500)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // The framework's default for this overload forwards the request's URL to the String
        // overload above, so both entry points follow the same rule.
        return super.shouldOverrideUrlLoading(view, request)
    }
}

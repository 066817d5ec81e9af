/*
 * Sets up a WebView and renders an HTML fragment in it. It applies the display settings, registers
 * the imagelistner JavaScript bridge, and installs a client that wires image taps after each load
 * and reroutes link taps. Last, it wraps the fragment in a full page with a viewport meta tag and
 * CSS that fits images to the screen width.
 */
package app.html

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.business.module.expert.activity.DynamicDetailActivity

object HtmlContentLoader {
    @JvmStatic
    @SuppressLint("SetJavaScriptEnabled")
    fun loadContent(htmlContent: String?, webview: WebView, noPadding: Boolean, authCallback: ImageClickListener?) {
        val webSettings: WebSettings = webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webview.isVerticalScrollBarEnabled = false
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        webSettings.setSupportZoom(true)
        webSettings.textSize = WebSettings.TextSize.SMALLER
        webSettings.textZoom = 100

        // The bridge name must match window.imagelistner in the script injected at page finish,
        // which calls openImage on this object with the tapped image's src.
        webview.addJavascriptInterface(ImageJsInterface(authCallback), "imagelistner")

        webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs after each load, so only images present when the page finishes get an
                // onclick that sends their src through the bridge.
                webview.loadUrl(
                        "javascript:(function(){" +
                                "var objs = document.getElementsByTagName(\"img\"); " +
                                "for(var i=0;i<objs.length;i++)  " +
                                "{    objs[i].onclick=function()      " +
                                "{          window.imagelistner.openImage(this.src);      }  " +
                                "}" +
                                "})()"
                )
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // 网页链接在动态详情页中打开
                if (url.startsWith("http")) {
                    DynamicDetailActivity.DynamicDetailLauncher.start(view.context as Activity, "", url)
                }
                // Returning true keeps the WebView from navigating in place for every URL. URLs
                // starting with http open in DynamicDetailActivity, others are dropped, and the
                // view's context must be an Activity or the cast throws.
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // The default implementation forwards the request's URL to the String overload
                // above.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        var css = "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
        var processedContent = htmlContent
        // An inline style on every img tag makes each image a block no wider than the page.
        processedContent = processedContent?.replace("<img", "<img style=\"display: block;max-width:100%;\"")

        // When noPadding is false the body margin and padding are zeroed; both variants break long
        // words anywhere.
        val bodyTag = if (noPadding) {
            "<body style=\"word-break:break-all;\">"
        } else {
            "<body style=\"margin: 0; padding: 0;word-break:break-all;\">"
        }

        val htmlHeader = "<html><head><meta name=\"viewport\" " +
            "content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> $css</head>"

        webview.loadDataWithBaseURL(null, "$htmlHeader$bodyTag$processedContent</body></html>", "text/html", "utf-8", null)
    }
}

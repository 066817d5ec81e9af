/*
 * Row holder that looks up a WebView and its LinearLayout container once in the constructor, so
 * binding code can reach both through final fields.
 */
package app.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.business.school.R;

public final class WebViewFallbackHolder extends RecyclerView.ViewHolder {

    public final WebView webView;
    public final LinearLayout container;

    public WebViewFallbackHolder(View itemView) {
        super(itemView);
        View viewById = itemView.findViewById(R.id.webView);
        // The casts expect the layout's webView and fl views to be a WebView and a LinearLayout;
        // other types throw ClassCastException here.
        this.webView = (WebView) viewById;

        View viewById2 = itemView.findViewById(R.id.fl);
        this.container = (LinearLayout) viewById2;
    }
}

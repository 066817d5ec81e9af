/*
 * Holds the research scope row's WebView and its enclosing container, which the adapter hides when
 * the scope text is empty.
 */
package app.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.business.school.R;

public final class RangeViewHolder extends RecyclerView.ViewHolder {
    public final WebView webView;
    public final LinearLayout scopeContainer;

    public RangeViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.webView);
        this.webView = (WebView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.fl);
        // The fl view must be a LinearLayout in this layout, or the cast fails when the holder is
        // constructed.
        this.scopeContainer = (LinearLayout) findViewById2;
    }
}

/*
 * Holds the WebView of the expert introduction row, looking it up once when the holder is built
 * from the inflated item view.
 */
package app.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.business.school.R;

public final class IntroduceViewHolder extends RecyclerView.ViewHolder {
    public final WebView webView;

    public IntroduceViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.webView);
        this.webView = (WebView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.fl);
        LinearLayout linearLayout = (LinearLayout) findViewById2;
    }
}

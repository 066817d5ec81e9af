/*
 * Shows an expert's detail page as a fixed list of five rows: introduction, research scope, main
 * courses, serving customers and a bottom row. getItemViewType maps each position to one of the
 * TYPE_ constants, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts the holder back by position and loads the matching HTML field of the
 * shared detail into that row's WebView. The detail may be null, in which case every HTML row gets
 * empty content. The bottom row is inflated but never bound.
 */
package app.webview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.html.HtmlContentLoader;

import com.business.bean.ExpertListBean;
import com.business.school.R;

import java.util.ArrayList;

public final class ExpertDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int TYPE_BOTTOM;
    public final int TYPE_COURSE;
    public final int TYPE_CUSTOMER;
    public final int TYPE_INTRODUCE;
    public final int TYPE_RANGE;
    /**
     * Source for all four HTML rows; it is read on every bind and may be null.
     */
    public final ExpertListBean.ExpertDetail detail;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Always five rows, one per section, whether or not the detail fields are empty; empty
        // sections are hidden instead of removed.
        return 5;
    }

    /**
     * Type codes run 1 to 5; onCreateViewHolder compares viewType against these same fields, so
     * changing one value only changes which layout a position gets.
     */
    public ExpertDetailAdapter(ExpertListBean.ExpertDetail detail) {
        this.detail = detail;
        this.TYPE_INTRODUCE = 1;
        this.TYPE_RANGE = 2;
        this.TYPE_COURSE = 3;
        this.TYPE_CUSTOMER = 4;
        this.TYPE_BOTTOM = 5;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Position 0 maps to TYPE_INTRODUCE, 1 to TYPE_RANGE, 2 to TYPE_COURSE, 3 to TYPE_CUSTOMER
        // and 4 to TYPE_BOTTOM; any other position falls back to TYPE_INTRODUCE.
        return position != 0 ? position != 1 ? position != 2 ? position != 3 ? position != 4 ? this.TYPE_INTRODUCE : this.TYPE_BOTTOM : this.TYPE_CUSTOMER : this.TYPE_COURSE : this.TYPE_RANGE : this.TYPE_INTRODUCE;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates with attachToRoot false because RecyclerView attaches item views
        // itself; an unknown type falls back to the introduce layout.
        if (viewType == this.TYPE_INTRODUCE) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_expert_introduce_item, parent, false);
            return new IntroduceViewHolder(itemView);
        } else if (viewType == this.TYPE_RANGE) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_expert_range_item, parent, false);
            return new RangeViewHolder(itemView);
        } else if (viewType == this.TYPE_COURSE) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_expert_course_item, parent, false);
            return new WebViewHolder(itemView);
        } else if (viewType == this.TYPE_CUSTOMER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_expert_customer_item, parent, false);
            return new WebViewFallbackHolder(itemView);
        } else if (viewType == this.TYPE_BOTTOM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_expert_bottom_item, parent, false);
            return new SimpleViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_expert_introduce_item, parent, false);
            return new IntroduceViewHolder(itemView);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Starts empty so a null detail or a null field yields an empty string, which the length
        // checks below treat as a missing section.
        String content = "";
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        // Position 4, the bottom row, has nothing to bind.
                        return;
                    }
                    // Position 3 gets the holder created for TYPE_CUSTOMER, so this cast depends
                    // on getItemViewType and onCreateViewHolder staying in step.
                    WebViewFallbackHolder webViewFallbackHolder = (WebViewFallbackHolder) holder;
                    ExpertListBean.ExpertDetail expertDetail = this.detail;
                    String serving_customers = expertDetail != null ? expertDetail.getServing_customers() : null;
                    if (serving_customers != null)
                        content = serving_customers;
                    // An empty section hides its container, but the WebView is still configured
                    // and loaded below.
                    if (content.length() == 0)
                        webViewFallbackHolder.container.setVisibility(View.GONE);
                    WebView webView = webViewFallbackHolder.webView;
                    // Configures this WebView directly rather than through HtmlContentLoader,
                    // turning on JavaScript, network images, single-column layout and mixed
                    // content before anything is loaded.
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setBlockNetworkImage(false);
                    webView.requestFocus();
                    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    webView.setWebViewClient(new TrustingWebViewClient());
                    // Prepends a style block that caps images and tables at the view width, then
                    // loads the HTML as UTF-8 text with a null base URL.
                    webView.loadDataWithBaseURL(null, "<head><style>img{max-width:100% !important;} table{max-width:100% !important;}</style></head>" + content, "text/html", "utf-8", null);
                    return;
                }
                ArrayList arrayList = new ArrayList();
                for (int i3 = 0; i3 < 10; i3++) {
                    arrayList.add(i3 + ":dfdfsrg重复输入小明");
                }
                // Position 2 shows the main course HTML, hiding its container when the text is
                // empty.
                WebViewHolder webViewHolder = (WebViewHolder) holder;
                ExpertListBean.ExpertDetail expertDetail2 = this.detail;
                String main_course = expertDetail2 != null ? expertDetail2.getMain_course() : null;
                if (main_course != null)
                    content = main_course;
                if (content.length() == 0)
                    webViewHolder.container.setVisibility(View.GONE);
                WebView webView2 = webViewHolder.webView;
                HtmlContentLoader.loadContent(content, webView2, false, null);
                webView2.setWebViewClient(new DetailLinkWebClient());
                return;
            }
            // Position 1 shows the research scope, hiding scopeContainer when the text is empty.
            RangeViewHolder rangeViewHolder = (RangeViewHolder) holder;
            ExpertListBean.ExpertDetail expertDetail3 = this.detail;
            String research_scope = expertDetail3 != null ? expertDetail3.getResearch_scope() : null;
            if (research_scope != null)
                content = research_scope;
            if (content.length() == 0)
                rangeViewHolder.scopeContainer.setVisibility(View.GONE);
            WebView webView3 = rangeViewHolder.webView;
            HtmlContentLoader.loadContent(content, webView3, false, null);
            webView3.setWebViewClient(new DetailLinkWebClientB());
            return;
        }
        IntroduceViewHolder introduceViewHolder = (IntroduceViewHolder) holder;
        ExpertListBean.ExpertDetail expertDetail4 = this.detail;
        String introduce = expertDetail4 != null ? expertDetail4.getIntroduce() : null;
        // Unlike the other rows, the introduction is never hidden when empty; it just loads an
        // empty string.
        String introduceContent = introduce != null ? introduce : "";
        WebView webView4 = introduceViewHolder.webView;
        HtmlContentLoader.loadContent(introduceContent, webView4, false, null);
        webView4.setWebViewClient(new DetailLinkWebClientC());
    }
}

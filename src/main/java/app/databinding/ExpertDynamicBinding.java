/*
 * Inflates the expert dynamic screen and collects its views into one binding. inflate looks up
 * each required child in a fixed order, stops at the first one that is absent, and builds the
 * nested title bar through TitleBarBinding.bind. Only when every lookup succeeds is the inflated
 * root cast to LinearLayout and the binding constructed. Otherwise a NullPointerException names
 * the missing resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.school.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ExpertDynamicBinding implements ViewBinding {
    public final ImageView loadingImage;
    public final LinearLayout rootLayout;
    public final ImageView profileImage;
    public final TextView timeText;
    public final TextView titleNameText;
    public final RelativeLayout userTitleLayout;
    public final WebView webView;
    /**
     * Nested binding for the included title bar, created by TitleBarBinding.bind on the
     * title_bar_view child rather than being a View itself.
     */
    public final TitleBarBinding titleBar;
    public final TextView nameText;

    public ExpertDynamicBinding(LinearLayout linearLayout, ImageView imageView, RelativeLayout relativeLayout, TitleBarBinding titleBarBinding, TextView textView, TextView textView2, TextView textView3, WebView webView, ImageView imageView2) {
        this.rootLayout = linearLayout;
        this.profileImage = imageView;
        this.userTitleLayout = relativeLayout;
        this.titleBar = titleBarBinding;
        this.nameText = textView;
        this.timeText = textView2;
        this.titleNameText = textView3;
        this.webView = webView;
        this.loadingImage = imageView2;
    }

    public static ExpertDynamicBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and attachToRoot false, so the returned tree is detached and the
        // caller places it, e.g. via setContentView.
        View inflate = layoutInflater.inflate(R.layout.activity_expert_dynamic, null, false);
        // Updated before each lookup, so when the chain breaks it holds the first ID that was not
        // found.
        int missingId = R.id.img_profile;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_profile);
        if (imageView != null) {
            missingId = R.id.rl_user_title;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_user_title);
            if (relativeLayout != null) {
                missingId = R.id.title_bar_view;
                View titleBarView = ViewBindings.findChildViewById(inflate, R.id.title_bar_view);
                if (titleBarView != null) {
                    // bind throws its own NullPointerException if any title bar child is missing,
                    // so such a failure surfaces here before tv_name is checked.
                    TitleBarBinding bind = TitleBarBinding.bind(titleBarView);
                    missingId = R.id.tv_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
                    if (textView != null) {
                        missingId = R.id.tv_time;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_time);
                        if (textView2 != null) {
                            missingId = R.id.tv_title_name;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title_name);
                            if (textView3 != null) {
                                missingId = R.id.webView;
                                WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.webView);
                                if (webView != null) {
                                    missingId = R.id.webview_loading;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.webview_loading);
                                    if (imageView2 != null) {
                                        return new ExpertDynamicBinding((LinearLayout) inflate, imageView, relativeLayout, bind, textView, textView2, textView3, webView, imageView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if img_profile and rl_user_title
        // exist but the title bar view does not, missingId is R.id.title_bar_view and its resource
        // name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}

/*
 * Binds activity_system_message_skip to notice title, time and content TextViews, a skip TextView
 * and a title bar. inflate inflates the layout detached and looks up the children, starting with
 * the content text. It binds the title bar as soon as its view turns up and builds the binding
 * with the LinearLayout root. If any lookup fails, it throws a NullPointerException with the
 * missing id's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.school.R;

public final class SystemMessageSkipBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView content;
    public final TextView skip;
    public final TextView timeTitle;
    /**
     * Nested binding of the title_bar_view child, built partway through the lookup chain in
     * inflate.
     */
    public final TitleBarBinding titleBar;
    public final TextView titleText;

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Parameter order is content, skip, timeTitle, titleBar, titleText, which follows the lookup
     * order in inflate. An argument swapped among the four TextViews would still compile and put a
     * view in the wrong field.
     */
    public SystemMessageSkipBinding(LinearLayout linearLayout, TextView content, TextView skip, TextView timeTitle, TitleBarBinding titleBarBinding, TextView titleText) {
        this.rootLayout = linearLayout;
        this.content = content;
        this.skip = skip;
        this.timeTitle = timeTitle;
        this.titleBar = titleBarBinding;
        this.titleText = titleText;
    }

    /**
     * Lookups run tv_notice_content, tv_skip, tv_notice_time, title_bar_view, tv_notice_title, and
     * id tracks the current one for the error message.
     */
    public static SystemMessageSkipBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_system_message_skip, null, false);
        int id = R.id.tv_notice_content;
        // Each lookup passes the R.id constant directly, so id must be set to the same constant on
        // the line above for the error to name the right view.
        TextView content = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_notice_content);
        if (content != null) {
            id = R.id.tv_skip;
            TextView skip = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_skip);
            if (skip != null) {
                id = R.id.tv_notice_time;
                TextView timeTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_notice_time);
                if (timeTitle != null) {
                    id = R.id.title_bar_view;
                    View titleBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_bar_view);
                    if (titleBarView != null) {
                        // Bound before tv_notice_title is checked, so this runs even if that last
                        // lookup then fails.
                        TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);
                        id = R.id.tv_notice_title;
                        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_notice_title);
                        if (titleText != null) {
                            return new SystemMessageSkipBinding((LinearLayout) view, content, skip, timeTitle, titleBarBinding, titleText);
                        }
                    }
                }
            }
        }
        // Example: with tv_notice_time missing, id = R.id.tv_notice_time, and title_bar_view and
        // tv_notice_title are never looked up.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

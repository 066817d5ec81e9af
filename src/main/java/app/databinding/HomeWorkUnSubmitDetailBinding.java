/*
 * Holds typed references to the views of the unsubmitted-homework detail layout, so callers need
 * not look them up by id. The static inflate method inflates the layout with no parent and finds
 * each required child in turn. It wraps the included title bar through TitleBarBinding.bind and
 * only then calls the constructor. If any lookup fails it throws instead of returning a partly
 * filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.business.school.R;

/**
 * A homework a member has not submitted: title, deadline, requirements and the status line.
 */
public final class HomeWorkUnSubmitDetailBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvPaperTitle;
    public final TextView tvEndTime;
    public final TextView tvDescribe;
    public final TextView tvStatus;

    /**
     * Stores the given views as they are, with no lookup and no null check, so code that calls
     * this directly instead of inflate must supply every view itself.
     */
    public HomeWorkUnSubmitDetailBinding(LinearLayout rootLayout, TitleBarBinding titleBar, TextView tvPaperTitle, TextView tvEndTime, TextView tvDescribe, TextView tvStatus) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.tvPaperTitle = tvPaperTitle;
        this.tvEndTime = tvEndTime;
        this.tvDescribe = tvDescribe;
        this.tvStatus = tvStatus;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static HomeWorkUnSubmitDetailBinding inflate(LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the returned root is not yet in any
        // hierarchy and the caller decides where it goes.
        View view = inflater.inflate(R.layout.activity_school_homework_unsubmit_detail, null, false);
        // id is set before every lookup, so after a failed check it still names the view that was
        // not found.
        int id;
        id = R.id.title_bar_view;
        View titleBarView = ViewBindings.findChildViewById(view, id);
        if (titleBarView != null) {
            id = R.id.tv_paper_title;
            TextView tvPaperTitle = ViewBindings.findChildViewById(view, id);
            if (tvPaperTitle != null) {
                id = R.id.tv_end_time;
                TextView tvEndTime = ViewBindings.findChildViewById(view, id);
                if (tvEndTime != null) {
                    id = R.id.tv_describe;
                    TextView tvDescribe = ViewBindings.findChildViewById(view, id);
                    if (tvDescribe != null) {
                        id = R.id.tv_status;
                        TextView tvStatus = ViewBindings.findChildViewById(view, id);
                        if (tvStatus != null) {
                            // The cast expects the layout's root to be a LinearLayout; any other
                            // root type fails here with ClassCastException even when every child
                            // was found.
                            return new HomeWorkUnSubmitDetailBinding((LinearLayout) view, TitleBarBinding.bind(titleBarView), tvPaperTitle, tvEndTime, tvDescribe, tvStatus);
                        }
                    }
                }
            }
        }
        // Reached only when a check fails. getResourceName turns the int id into a readable name
        // of the form package:id/tv_status, for example when the status text is the first view
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

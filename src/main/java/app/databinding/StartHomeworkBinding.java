/*
 * Binds activity_school_start_homework to a title bar and four TextViews found under
 * tv_paper_title, tv_end_time, tv_describe and tv_start. inflate inflates the layout detached and
 * nests one null check per lookup. Only when all five are present does it bind the title bar and
 * call the constructor; otherwise it throws a NullPointerException naming the missing id.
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
 * Homework notice: title, deadline, requirements and the start button under a title bar.
 */
public final class StartHomeworkBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvPaperTitle;
    public final TextView tvEndTime;
    public final TextView tvDescribe;
    public final TextView tvStart;

    public StartHomeworkBinding(LinearLayout rootLayout, TitleBarBinding titleBar, TextView tvPaperTitle, TextView tvEndTime, TextView tvDescribe, TextView tvStart) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.tvPaperTitle = tvPaperTitle;
        this.tvEndTime = tvEndTime;
        this.tvDescribe = tvDescribe;
        this.tvStart = tvStart;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static StartHomeworkBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_school_start_homework, null, false);
        // id is reassigned just before each lookup, so at the throw it holds the id whose view was
        // null.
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
                        id = R.id.tv_start;
                        TextView tvStart = ViewBindings.findChildViewById(view, id);
                        if (tvStart != null) {
                            // TitleBarBinding.bind runs only here, after all lookups have passed;
                            // the root cast needs a LinearLayout top element.
                            return new StartHomeworkBinding((LinearLayout) view, TitleBarBinding.bind(titleBarView), tvPaperTitle, tvEndTime, tvDescribe, tvStart);
                        }
                    }
                }
            }
        }
        // For example, a layout missing tv_describe reaches here with id = R.id.tv_describe, and
        // tv_start is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

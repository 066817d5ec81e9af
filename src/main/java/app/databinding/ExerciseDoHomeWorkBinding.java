/*
 * Inflates activity_school_exercise_do_homework and binds the title bar, two TextViews, an
 * EditText, a RecyclerView and a submit TextView into a holder rooted at a LinearLayout. inflate
 * checks the ids through nested ifs, setting id before each lookup. Success returns from the
 * innermost branch, and any null falls through to a single NullPointerException naming the last id
 * tried.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.business.school.R;

/**
 * Doing a homework or a report: title, remaining time, the answer text, the image grid and the submit button.
 */
public final class ExerciseDoHomeWorkBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvPaperTitle;
    public final TextView tvRemainTime;
    public final EditText etContent;
    public final RecyclerView rvImage;
    public final TextView tvSubmit;

    public ExerciseDoHomeWorkBinding(LinearLayout rootLayout, TitleBarBinding titleBar, TextView tvPaperTitle, TextView tvRemainTime, EditText etContent, RecyclerView rvImage, TextView tvSubmit) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.tvPaperTitle = tvPaperTitle;
        this.tvRemainTime = tvRemainTime;
        this.etContent = etContent;
        this.rvImage = rvImage;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ExerciseDoHomeWorkBinding inflate(LayoutInflater inflater) {
        // Null parent, so the tree is returned detached. There is no separate bind method, so this
        // class can only bind a tree it inflates itself.
        View view = inflater.inflate(R.layout.activity_school_exercise_do_homework, null, false);
        // id always equals the id of the lookup that ran last, which is the failed one when
        // control reaches the throw. For example, a missing rv_image leaves id at R.id.rv_image.
        int id;
        id = R.id.title_bar_view;
        View titleBarView = ViewBindings.findChildViewById(view, id);
        if (titleBarView != null) {
            id = R.id.tv_paper_title;
            TextView tvPaperTitle = ViewBindings.findChildViewById(view, id);
            if (tvPaperTitle != null) {
                id = R.id.tv_remain_time;
                TextView tvRemainTime = ViewBindings.findChildViewById(view, id);
                if (tvRemainTime != null) {
                    id = R.id.et_content;
                    EditText etContent = ViewBindings.findChildViewById(view, id);
                    if (etContent != null) {
                        id = R.id.rv_image;
                        RecyclerView rvImage = ViewBindings.findChildViewById(view, id);
                        if (rvImage != null) {
                            id = R.id.tv_submit;
                            TextView tvSubmit = ViewBindings.findChildViewById(view, id);
                            if (tvSubmit != null) {
                                // TitleBarBinding.bind runs only here, after every lookup has
                                // succeeded, so a missing child view is reported before the title
                                // bar is wrapped. The cast requires a LinearLayout root.
                                return new ExerciseDoHomeWorkBinding((LinearLayout) view, TitleBarBinding.bind(titleBarView), tvPaperTitle, tvRemainTime, etContent, rvImage, tvSubmit);
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any of the nested ifs above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

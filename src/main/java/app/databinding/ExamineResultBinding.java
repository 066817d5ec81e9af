/*
 * Inflates activity_examine_result and binds the title bar plus nine TextViews into a holder
 * rooted at a LinearLayout. bind searches the ids in a fixed order inside a labeled block and
 * returns the filled binding from within it. On the first absent id it breaks out to one
 * NullPointerException carrying that id's resource name. The TextViews are only referenced; no
 * text is written here.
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
 * Views of activity_examine_result.xml, a LinearLayout root. Every field is non-null once bind succeeds.
 */
public final class ExamineResultBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvPaperTitle;
    public final TextView tvScore;
    public final TextView tvAccuracy;
    public final TextView tvRank;
    public final TextView tvErrorNum;
    public final TextView tvUseTime;
    public final TextView tvPass;
    public final TextView tvCheckAnswer;
    public final TextView tvRedo;

    public ExamineResultBinding(LinearLayout rootLayout, TitleBarBinding titleBar, TextView tvPaperTitle, TextView tvScore, TextView tvAccuracy, TextView tvRank, TextView tvErrorNum, TextView tvUseTime, TextView tvPass, TextView tvCheckAnswer, TextView tvRedo) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.tvPaperTitle = tvPaperTitle;
        this.tvScore = tvScore;
        this.tvAccuracy = tvAccuracy;
        this.tvRank = tvRank;
        this.tvErrorNum = tvErrorNum;
        this.tvUseTime = tvUseTime;
        this.tvPass = tvPass;
        this.tvCheckAnswer = tvCheckAnswer;
        this.tvRedo = tvRedo;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static ExamineResultBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned tree is unattached; all checking of the views
        // happens in bind.
        return bind(inflater.inflate(R.layout.activity_examine_result, null, false));
    }

    /**
     * Looks the views up in layout order; the exception names the first missing one.
     */
    public static ExamineResultBinding bind(View rootView) {
        // Left uninitialized. Each break is preceded by an assignment, so the compiler accepts
        // reading it after the block.
        int id;
        missingId:
        {
            id = R.id.title_bar_view;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // The nested binding is built from the found title bar view before the remaining
            // lookups. It is therefore created even on calls that later fail on another id.
            TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
            id = R.id.tv_paper_title;
            TextView tvPaperTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperTitle == null) {
                break missingId;
            }
            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }
            id = R.id.tv_accuracy;
            TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
            if (tvAccuracy == null) {
                break missingId;
            }
            id = R.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }
            // All nine TextViews share a type, so reordering lookups or constructor arguments
            // compiles without complaint. For example, swapping tvRank and tvErrorNum in the
            // constructor call would silently exchange the two fields.
            id = R.id.tv_error_num;
            TextView tvErrorNum = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorNum == null) {
                break missingId;
            }
            id = R.id.tv_use_time;
            TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUseTime == null) {
                break missingId;
            }
            id = R.id.tv_pass;
            TextView tvPass = ViewBindings.findChildViewById(rootView, id);
            if (tvPass == null) {
                break missingId;
            }
            id = R.id.tv_check_answer;
            TextView tvCheckAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckAnswer == null) {
                break missingId;
            }
            id = R.id.tv_redo;
            TextView tvRedo = ViewBindings.findChildViewById(rootView, id);
            if (tvRedo == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root and throws ClassCastException otherwise.
            return new ExamineResultBinding((LinearLayout) rootView, titleBar, tvPaperTitle, tvScore, tvAccuracy, tvRank, tvErrorNum, tvUseTime, tvPass, tvCheckAnswer, tvRedo);
        }
        // Only a break reaches this point, with id still set to the id whose lookup returned null.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

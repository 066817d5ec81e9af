/*
 * Inflates fragment_school_exercise_homework against a parent and binds its LinearLayout root,
 * SmartRefreshLayout and WrapRecyclerView. inflate requires five children to exist but keeps only
 * two of them in the binding; the other three are checked for presence and type only.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.business.school.R;
import androidx.viewbinding.ViewBindings;
import com.business.widget.recycleView.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ExerciseHomeworkBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootLayout;
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
    public final WrapRecyclerView listView;

    public final SmartRefreshLayout refreshLayout;

    public ExerciseHomeworkBinding(LinearLayout rootLayout, SmartRefreshLayout refreshLayout, WrapRecyclerView listView) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.listView = listView;
    }

    /**
     * viewGroup only supplies layout params, because attachToRoot is false. The five lookups are
     * nested, so each runs only after all earlier ones succeed.
     */
    public static ExerciseHomeworkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_school_exercise_homework, viewGroup, false);
        // id is reassigned before every lookup. If rl_refresh is found but rv_status_list is not,
        // id is rv_status_list when the exception is built.
        int id = R.id.rl_rank_by;
                // rl_rank_by, tv_by_exam and tv_by_score must be present and of the declared
                // types, or inflate throws, even though the binding does not keep them.
                RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.rl_rank_by);
        if (relativeLayout != null) {
            id = R.id.rl_refresh;
                    SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(view, R.id.rl_refresh);
            if (smartRefreshLayout != null) {
                id = R.id.rv_status_list;
                        WrapRecyclerView wrapRecyclerView = ViewBindings.findChildViewById(view, R.id.rv_status_list);
                if (wrapRecyclerView != null) {
                    id = R.id.tv_by_exam;
                            Button button = ViewBindings.findChildViewById(view, R.id.tv_by_exam);
                    if (button != null) {
                        id = R.id.tv_by_score;
                                Button button2 = ViewBindings.findChildViewById(view, R.id.tv_by_score);
                        if (button2 != null) {
                            // The root element must be a LinearLayout for this cast to succeed.
                            LinearLayout linearLayout = (LinearLayout) view;
                            return new ExerciseHomeworkBinding(linearLayout, smartRefreshLayout, wrapRecyclerView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Inflates the course choice layout and binds its title bar, the course container and the choose
 * button into one object. inflate looks the three children up one after another and builds the
 * binding only when all are found; the first absent one ends it with an exception naming that id.
 * The root is inflated with no parent and must be attached by the caller.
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
 * The class courses to choose from, with a confirm button.
 */
public final class ChooseCourseBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final LinearLayout llCourse;
    public final TextView tvChoose;

    public ChooseCourseBinding(LinearLayout rootLayout, TitleBarBinding titleBar, LinearLayout llCourse, TextView tvChoose) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.llCourse = llCourse;
        this.tvChoose = tvChoose;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ChooseCourseBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_school_choose_course, null, false);
        // Holds the id of the lookup in progress, so the throw at the end names whichever check
        // failed.
        int id;
        id = R.id.title_bar_view;
        View titleBarView = ViewBindings.findChildViewById(view, id);
        if (titleBarView != null) {
            id = R.id.ll_course;
            LinearLayout llCourse = ViewBindings.findChildViewById(view, id);
            if (llCourse != null) {
                id = R.id.tv_choose;
                TextView tvChoose = ViewBindings.findChildViewById(view, id);
                if (tvChoose != null) {
                    return new ChooseCourseBinding((LinearLayout) view, TitleBarBinding.bind(titleBarView), llCourse, tvChoose);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

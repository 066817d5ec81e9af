/*
 * Inflates the course outline layout and exposes its FrameLayout root and the RecyclerView under
 * course_list. inflate either returns a binding with both views set or throws, so a binding it
 * returns never holds a null list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.business.school.R;

/**
 * View binding of fragment_eclass_outline: the outline tab of a course (EClassOutlineFragment).
 */
public final class FragmentEclassOutlineBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final RecyclerView courseList;

    public FragmentEclassOutlineBinding(FrameLayout rootLayout, RecyclerView courseList) {
        this.rootLayout = rootLayout;
        this.courseList = courseList;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    public static FragmentEclassOutlineBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated with no parent and is not attached, so the root comes back
        // detached. The caller must add it to a parent or return it from onCreateView.
        View view = layoutInflater.inflate(R.layout.fragment_eclass_outline, null, false);
        RecyclerView courseList = ViewBindings.findChildViewById(view, R.id.course_list);
        if (courseList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.course_list)));
        }
        return new FragmentEclassOutlineBinding((FrameLayout) view, courseList);
    }
}

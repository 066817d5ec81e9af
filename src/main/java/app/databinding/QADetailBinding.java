/*
 * Binds activity_qa_detail to its title bar and the fl_qa_detail FrameLayout, which callers can
 * fill with their own content. inflate checks both children, binds the title bar, and returns a
 * binding whose getRoot is the LinearLayout root, or throws naming the missing child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.business.school.R;

public final class QADetailBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final FrameLayout container;

    public QADetailBinding(LinearLayout rootLayout, TitleBarBinding titleBar, FrameLayout container) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static QADetailBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_qa_detail, null, false);
        // id follows the lookup in progress, so the exception names whichever child,
        // title_bar_view or fl_qa_detail, was not found.
        int id = R.id.title_bar_view;
        View titleView = ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = R.id.fl_qa_detail;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (container != null) {
                // Both children are non-null here; the root cast needs a LinearLayout top element.
                return new QADetailBinding((LinearLayout) view, TitleBarBinding.bind(titleView), container);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

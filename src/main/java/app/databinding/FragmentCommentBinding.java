/*
 * Inflates fragment_comment, optionally adds it to a parent, and binds four child views into a
 * holder rooted at a LinearLayout. inflate produces the tree and delegates to bind. bind checks
 * each id through nested ifs and either returns the full binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.business.school.R;
import com.business.widget.CommonLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of fragment_comment (CommentFragment): placeholder, refresh layout, list and the write box.
 */
public final class FragmentCommentBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootLayout;
    public final CommonLayout commentPlace;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout flWriteComment;

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    public FragmentCommentBinding(LinearLayout rootLayout, CommonLayout commentPlace, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, FrameLayout flWriteComment) {
        this.rootLayout = rootLayout;
        this.commentPlace = commentPlace;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.flWriteComment = flWriteComment;
    }

    public static FragmentCommentBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root's layout_ attributes are turned into LayoutParams for it,
        // while attachToRoot stays false. Attaching is left to the addView call below, and bind
        // runs after that step either way.
        View view = layoutInflater.inflate(R.layout.fragment_comment, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it. With
        // false, parent may be null and the tree stays detached.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in field order, and id tracks the current one for the error message.
     */
    public static FragmentCommentBinding bind(View view) {
        // The lookups pass the R constants directly, so id serves only the exception message and
        // must be reassigned before each new lookup. Example: if recycler_view is absent, id is
        // R.id.recycler_view when the ifs fall through.
        int id = R.id.comment_place;
        CommonLayout commentPlace = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.comment_place);
        if (commentPlace != null) {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.refresh_layout);
            if (refreshLayout != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    id = R.id.fl_write_comment;
                    FrameLayout flWriteComment = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fl_write_comment);
                    if (flWriteComment != null) {
                        // The cast throws ClassCastException if the given view is not a
                        // LinearLayout.
                        return new FragmentCommentBinding((LinearLayout) view, commentPlace, refreshLayout, recyclerView, flWriteComment);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

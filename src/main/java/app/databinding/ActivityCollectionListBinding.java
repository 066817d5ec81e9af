/*
 * Inflates activity_collection_list and binds its title bar, two ImageViews, four TextViews and a
 * RecyclerView. inflate routes every lookup through find, which throws the exception built by
 * missing for the first absent child. Constructor arguments are evaluated left to right, so
 * lookups run in the written order and stop at the first failure.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.business.school.R;

/**
 * View binding of activity_collection_list: a collection's header and its entries (CollectionListActivity).
 */
public final class ActivityCollectionListBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final ImageView coverImage;
    public final TextView titleText;
    public final ImageView headImage;
    public final TextView nameText;
    public final TextView resumeText;
    public final TextView totalText;
    public final RecyclerView recyclerView;

    public ActivityCollectionListBinding(LinearLayout rootLayout, TitleBarBinding titleBar, ImageView coverImage, TextView titleText, ImageView headImage, TextView nameText, TextView resumeText, TextView totalText, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.headImage = headImage;
        this.nameText = nameText;
        this.resumeText = resumeText;
        this.totalText = totalText;
        this.recyclerView = recyclerView;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Only builds the exception, with the resource name of id in its message; find decides when to
     * throw it.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * T is inferred from the parameter the result fills, so a child of the wrong class is not
     * caught here; it fails with ClassCastException in inflate.
     */
    private static <T extends View> T find(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw missing(view, id);
        }
        return child;
    }

    public static ActivityCollectionListBinding inflate(LayoutInflater layoutInflater) {
        // The root comes back detached, because there is no parent, and must be a LinearLayout for
        // the cast below.
        View view = layoutInflater.inflate(R.layout.activity_collection_list, null, false);
        // The title bar is found and bound before the other lookups, so title_bar_view is the
        // first id checked.
        TitleBarBinding titleBar = TitleBarBinding.bind(find(view, R.id.title_bar_view));
        // Arguments follow constructor order. img_collection_cover and img_collection_head both
        // fill ImageView slots, and four ids fill TextView slots, so swapping two same-typed ids
        // compiles but binds the wrong views.
        return new ActivityCollectionListBinding((LinearLayout) view, titleBar,
                find(view, R.id.img_collection_cover), find(view, R.id.tv_collection_title),
                find(view, R.id.img_collection_head), find(view, R.id.tv_collection_name),
                find(view, R.id.tv_collection_resume), find(view, R.id.tv_collection_total),
                find(view, R.id.rv_collection));
    }
}

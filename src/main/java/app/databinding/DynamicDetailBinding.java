/*
 * Inflates activity_mine_dynamic_detail and collects its views into one immutable holder rooted at
 * the LinearLayout at the top of the tree. inflate resolves each id through the private find
 * helper, then passes the views to the constructor. find fails fast with a NullPointerException
 * naming the absent id. Java evaluates constructor arguments left to right, so when several ids
 * are absent, the one reported is the first in argument order, after the title bar and tv_name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.business.school.R;

/**
 * View binding of activity_mine_dynamic_detail: one dynamic (a comment on a course) with its
 * sender, the course it belongs to and the praise button (mine DynamicDetailActivity).
 */
public final class DynamicDetailBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final ImageView imgAvatar;
    public final TextView tvName;
    public final TextView tvTime;
    public final ImageView imgMore;
    public final TextView tvContent;
    public final LinearLayout llCourse;
    public final ImageView imgCover;
    public final TextView tvCouTitle;
    public final TextView tvPraise;

    public DynamicDetailBinding(LinearLayout rootLayout, TitleBarBinding titleBar, ImageView imgAvatar, TextView tvName, TextView tvTime, ImageView imgMore, TextView tvContent, LinearLayout llCourse, ImageView imgCover, TextView tvCouTitle, TextView tvPraise) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.imgAvatar = imgAvatar;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.imgMore = imgMore;
        this.tvContent = tvContent;
        this.llCourse = llCourse;
        this.imgCover = imgCover;
        this.tvCouTitle = tvCouTitle;
        this.tvPraise = tvPraise;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Returns the first view with this id below view. T is inferred from the caller's target type,
     * and because of erasure a view of the wrong class shows up as a ClassCastException at the
     * call site, not inside this method.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }

    public static DynamicDetailBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the tree comes back detached, so the root's layout_ attributes have
        // no parent to apply to until the view is attached somewhere.
        View view = layoutInflater.inflate(R.layout.activity_mine_dynamic_detail, null, false);
        TitleBarBinding titleBar = TitleBarBinding.bind(find(view, R.id.title_bar_view));
        // The time under the name, not the title bar's hidden tv_time that comes first in the tree.
        TextView tvName = find(view, R.id.tv_name);
        // tv_name is resolved above so that its parent can limit the tv_time search to that
        // container. The cast throws ClassCastException if the layout root is not a LinearLayout.
        return new DynamicDetailBinding((LinearLayout) view, titleBar,
                find(view, R.id.img_avatar), tvName, find((View) tvName.getParent(), R.id.tv_time),
                find(view, R.id.img_more), find(view, R.id.tv_content), find(view, R.id.ll_course),
                find(view, R.id.img_cover), find(view, R.id.tv_cou_title), find(view, R.id.tv_praise));
    }
}

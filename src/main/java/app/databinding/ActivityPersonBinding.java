/*
 * Inflates activity_mine_person and binds fifteen child views, none of them through a nested
 * binding. inflate looks them up from one id array in a loop and throws NullPointerException at
 * the first missing one. It then casts each array slot to its field type by position, so the order
 * of the id array and the slot indices in the constructor call must stay in step.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.business.module.mine.widget.XCollapsingToolbarLayout;
import com.business.school.R;

/**
 * View binding of activity_mine_person (PersonActivity): collapsing header with the user's
 * avatar, name, resume, counts and follow button, a title bar shown once the header is
 * collapsed, and the pager below.
 */
public final class ActivityPersonBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final XCollapsingToolbarLayout collapsingToolbar;
    public final ImageView ivBack;
    /**
     * Kept as a plain View: its slot is the only one passed without a cast, so a view of any type
     * with id title_bar satisfies it.
     */
    public final View titleBar;
    public final TextView tvTitle;
    public final ImageView imgProfile;
    public final TextView tvName;
    public final TextView tvResume;
    public final TextView tvEdit;
    public final TextView tvAttention;
    public final LinearLayout llConcern;
    public final TextView tvConcernNum;
    public final LinearLayout llFans;
    public final TextView tvFansNum;
    public final TextView tvLikeNum;
    public final ViewPager viewPager;

    public ActivityPersonBinding(LinearLayout rootLayout, XCollapsingToolbarLayout collapsingToolbar, ImageView ivBack, View titleBar, TextView tvTitle, ImageView imgProfile, TextView tvName, TextView tvResume, TextView tvEdit, TextView tvAttention, LinearLayout llConcern, TextView tvConcernNum, LinearLayout llFans, TextView tvFansNum, TextView tvLikeNum, ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.ivBack = ivBack;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.imgProfile = imgProfile;
        this.tvName = tvName;
        this.tvResume = tvResume;
        this.tvEdit = tvEdit;
        this.tvAttention = tvAttention;
        this.llConcern = llConcern;
        this.tvConcernNum = tvConcernNum;
        this.llFans = llFans;
        this.tvFansNum = tvFansNum;
        this.tvLikeNum = tvLikeNum;
        this.viewPager = viewPager;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static ActivityPersonBinding inflate(LayoutInflater layoutInflater) {
        // With no parent and attachToRoot false, the root comes back detached for the caller to
        // attach.
        View view = layoutInflater.inflate(R.layout.activity_mine_person, null, false);
        // Index i here is slot i in views and in the constructor call; for example, ids[14],
        // view_pager, becomes views[14] cast to ViewPager. Inserting an id shifts every later
        // index.
        int[] ids = {R.id.collapsing_toolbar, R.id.iv_back, R.id.title_bar, R.id.tv_title, R.id.img_profile, R.id.tv_name, R.id.tv_resume, R.id.tv_edit, R.id.tv_attention, R.id.ll_concern, R.id.tv_concern_num, R.id.ll_fans, R.id.tv_fans_num, R.id.tv_like_num, R.id.view_pager};
        // Sized from ids, so each id has exactly one slot.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The loop stops at the first null, so later ids are not looked up; for example, a
            // missing view at index 12 gives a message ending in id/tv_fans_num.
            if (views[i] == null) {
                String resourceName = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Types are checked only here, after all lookups. A view found under the right id but of
        // the wrong type fails with ClassCastException, not with the missing-view message.
        return new ActivityPersonBinding((LinearLayout) view, (XCollapsingToolbarLayout) views[0], (ImageView) views[1], views[2], (TextView) views[3], (ImageView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8], (LinearLayout) views[9], (TextView) views[10], (LinearLayout) views[11], (TextView) views[12], (TextView) views[13], (ViewPager) views[14]);
    }
}

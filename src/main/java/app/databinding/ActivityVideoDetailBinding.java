/*
 * Holds direct references to every view of the video detail layout, so callers reach them as typed
 * fields instead of repeated id lookups. The only way in is bind, which takes a layout already
 * inflated elsewhere, treats that view itself as the root and looks up the other twenty-one views
 * beneath it through find. Every lookup goes through the same helper, so one absent id stops
 * binding with an exception that names it, and no binding with a null field is built. All fields
 * are final and set once in the constructor, so the object is read-only after binding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.business.school.R;
import com.business.video.VideoDetailPlayView;
import com.business.widget.CommonLayout;
import com.business.widget.recycleView.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of activity_video_detail: the video detail screen with its player, the
 * recommendation list and the slide-in detail, comment and collection panels (VideoDetailActivity).
 */
public final class ActivityVideoDetailBinding implements ViewBinding {
    /**
     * Root of the hierarchy; it is the same view passed to bind, not a child found by id.
     */
    public final RelativeLayout rootLayout;
    public final LinearLayout llBody;
    public final VideoDetailPlayView viewVideo;
    public final SmartRefreshLayout rlStatusRefresh;
    public final WrapRecyclerView rvRecommend;
    public final FrameLayout flWriteComment;
    public final LinearLayout llDetail;
    public final ImageView imgDown;
    public final TextView tvCouTitle;
    public final TextView tvTime;
    public final ImageView imgProfile;
    public final TextView tvName;
    public final TextView tvResume;
    public final WebView webview;
    public final FrameLayout flComment;
    public final ImageView imgDownComment;
    public final SmartRefreshLayout rlCommentRefresh;
    public final RecyclerView rvComment;
    public final CommonLayout commentPlace;
    public final LinearLayout llCollection;
    public final ImageView imgDownCollection;
    public final RecyclerView rvCollection;

    /**
     * Stores the views as given with no null checks, so a caller that builds it directly rather
     * than through bind must supply every view itself.
     */
    public ActivityVideoDetailBinding(RelativeLayout rootLayout, LinearLayout llBody, VideoDetailPlayView viewVideo, SmartRefreshLayout rlStatusRefresh, WrapRecyclerView rvRecommend, FrameLayout flWriteComment, LinearLayout llDetail, ImageView imgDown, TextView tvCouTitle, TextView tvTime, ImageView imgProfile, TextView tvName, TextView tvResume, WebView webview, FrameLayout flComment, ImageView imgDownComment, SmartRefreshLayout rlCommentRefresh, RecyclerView rvComment, CommonLayout commentPlace, LinearLayout llCollection, ImageView imgDownCollection, RecyclerView rvCollection) {
        this.rootLayout = rootLayout;
        this.llBody = llBody;
        this.viewVideo = viewVideo;
        this.rlStatusRefresh = rlStatusRefresh;
        this.rvRecommend = rvRecommend;
        this.flWriteComment = flWriteComment;
        this.llDetail = llDetail;
        this.imgDown = imgDown;
        this.tvCouTitle = tvCouTitle;
        this.tvTime = tvTime;
        this.imgProfile = imgProfile;
        this.tvName = tvName;
        this.tvResume = tvResume;
        this.webview = webview;
        this.flComment = flComment;
        this.imgDownComment = imgDownComment;
        this.rlCommentRefresh = rlCommentRefresh;
        this.rvComment = rvComment;
        this.commentPlace = commentPlace;
        this.llCollection = llCollection;
        this.imgDownCollection = imgDownCollection;
        this.rvCollection = rvCollection;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Looks the id up below the given view; if nothing is found it throws NullPointerException
     * carrying the full resource name of the id instead of returning null. T is inferred from the
     * constructor parameter at each call, so a view of the wrong class for its id fails as
     * ClassCastException in bind, not here.
     */
    private static <T extends View> T find(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Java evaluates the arguments left to right, so the root cast runs first and a root of
     * another class fails before any lookup. When several ids are absent, the exception names the
     * first one in this argument order.
     */
    public static ActivityVideoDetailBinding bind(View view) {
        return new ActivityVideoDetailBinding((RelativeLayout) view,
                find(view, R.id.ll_body), find(view, R.id.view_video), find(view, R.id.rl_status_refresh),
                find(view, R.id.rv_recommend), find(view, R.id.fl_write_comment), find(view, R.id.ll_detail),
                find(view, R.id.img_down), find(view, R.id.tv_cou_title), find(view, R.id.tv_time),
                find(view, R.id.img_profile), find(view, R.id.tv_name), find(view, R.id.tv_resume),
                find(view, R.id.webview), find(view, R.id.fl_comment), find(view, R.id.img_down_comment),
                find(view, R.id.rl_comment_refresh), find(view, R.id.rv_comment), find(view, R.id.comment_place),
                find(view, R.id.ll_collection), find(view, R.id.img_down_collection), find(view, R.id.rv_collection));
    }
}

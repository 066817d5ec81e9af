/*
 * Binds activity_teletext_detail, a RelativeLayout tree with header controls, a
 * SmartRefreshLayout, author and title text, a FlexboxLayout, a WebView, a buy area, comment views
 * with a CommonLayout and a RecyclerView, and a panel with a second RecyclerView. The class offers
 * only bind, which takes an already inflated root and runs one lookup per field. Each result goes
 * straight to the constructor without a check, so a field whose id is absent from the tree ends up
 * null instead of causing an exception.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.business.school.R;
import com.business.widget.CommonLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of activity_teletext_detail: article header, HTML content, comments and the collection panel.
 */
public final class TeletextDetailBinding implements androidx.viewbinding.ViewBinding {
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
    /**
     * Root of the tree given to bind; it is the only field bind does not search for.
     */
    public final RelativeLayout rootLayout;
    public final ImageView imgBack;
    public final ImageView imgMore;
    /**
     * Typed as a TextView; the cast in bind throws ClassCastException if the layout puts another
     * class under fl_write_comment.
     */
    public final TextView flWriteComment;
    public final TextView tvLike;
    public final TextView tvCollect;
    public final TextView tvShare;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvCouTitle;
    public final ImageView imgProfile;
    public final TextView tvName;
    public final TextView tvTime;
    public final TextView tvAttention;
    public final FlexboxLayout flexLayout;
    /**
     * May be null, like every field here, because bind does no null check; code using it has to
     * cope with a layout that lacks the webview id.
     */
    public final WebView webview;
    public final RelativeLayout rlBuy;
    public final TextView tvPrice;
    public final TextView tvCollection;
    public final TextView tvCommentNum;
    /**
     * Only cast and stored here; nothing in this class calls into it.
     */
    public final CommonLayout commentPlace;
    public final RecyclerView rvComment;
    public final LinearLayout layoutPanel;
    public final TextView tvPanelTitle;
    public final ImageView imgDownCollection;
    public final RecyclerView rvCollection;

    /**
     * Twenty-five parameters in a fixed order that bind fills positionally. Twelve of them are
     * TextViews, so a shifted argument among those still compiles and puts a view in the wrong
     * field.
     */
    public TeletextDetailBinding(RelativeLayout rootLayout, ImageView imgBack, ImageView imgMore, TextView flWriteComment, TextView tvLike, TextView tvCollect, TextView tvShare, SmartRefreshLayout refreshLayout, TextView tvCouTitle, ImageView imgProfile, TextView tvName, TextView tvTime, TextView tvAttention, FlexboxLayout flexLayout, WebView webview, RelativeLayout rlBuy, TextView tvPrice, TextView tvCollection, TextView tvCommentNum, CommonLayout commentPlace, RecyclerView rvComment, LinearLayout layoutPanel, TextView tvPanelTitle, ImageView imgDownCollection, RecyclerView rvCollection) {
        this.rootLayout = rootLayout;
        this.imgBack = imgBack;
        this.imgMore = imgMore;
        this.flWriteComment = flWriteComment;
        this.tvLike = tvLike;
        this.tvCollect = tvCollect;
        this.tvShare = tvShare;
        this.refreshLayout = refreshLayout;
        this.tvCouTitle = tvCouTitle;
        this.imgProfile = imgProfile;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvAttention = tvAttention;
        this.flexLayout = flexLayout;
        this.webview = webview;
        this.rlBuy = rlBuy;
        this.tvPrice = tvPrice;
        this.tvCollection = tvCollection;
        this.tvCommentNum = tvCommentNum;
        this.commentPlace = commentPlace;
        this.rvComment = rvComment;
        this.layoutPanel = layoutPanel;
        this.tvPanelTitle = tvPanelTitle;
        this.imgDownCollection = imgDownCollection;
        this.rvCollection = rvCollection;
    }

    /**
     * The given view must be a RelativeLayout or the first cast throws. Casting a null lookup
     * result succeeds, so only a view of the wrong class under an id throws. findChildViewById
     * searches below the root, so the root's own id is never matched.
     */
    public static TeletextDetailBinding bind(View view) {
        // Arguments follow the constructor's order exactly; a new view has to be added at the same
        // position in both.
        return new TeletextDetailBinding((RelativeLayout) view,
                (ImageView) ViewBindings.findChildViewById(view, R.id.img_back),
                (ImageView) ViewBindings.findChildViewById(view, R.id.img_more),
                (TextView) ViewBindings.findChildViewById(view, R.id.fl_write_comment),
                (TextView) ViewBindings.findChildViewById(view, R.id.tv_like),
                (TextView) ViewBindings.findChildViewById(view, R.id.tv_collect),
                (TextView) ViewBindings.findChildViewById(view, R.id.tv_share),
                (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh_layout),
                (TextView) ViewBindings.findChildViewById(view, R.id.tv_cou_title),
                (ImageView) ViewBindings.findChildViewById(view, R.id.img_profile),
                (TextView) ViewBindings.findChildViewById(view, R.id.tv_name),
                (TextView) ViewBindings.findChildViewById(view, R.id.tv_time),
                (TextView) ViewBindings.findChildViewById(view, R.id.tv_attention),
                (FlexboxLayout) ViewBindings.findChildViewById(view, R.id.flex_layout),
                (WebView) ViewBindings.findChildViewById(view, R.id.webview),
                (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_buy),
                (TextView) ViewBindings.findChildViewById(view, R.id.tv_price),
                (TextView) ViewBindings.findChildViewById(view, R.id.tv_collection),
                (TextView) ViewBindings.findChildViewById(view, R.id.tv_comment_num),
                (CommonLayout) ViewBindings.findChildViewById(view, R.id.comment_place),
                (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_comment),
                (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_panel),
                (TextView) ViewBindings.findChildViewById(view, R.id.tv_panel_title),
                (ImageView) ViewBindings.findChildViewById(view, R.id.img_down_collection),
                (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_collection));
    }
}

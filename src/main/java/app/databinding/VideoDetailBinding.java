/*
 * Inflates the video detail layout and resolves each required child view by id into a public final
 * field, failing at once if any one is absent. inflate inflates the layout with no parent, runs
 * find for each id, and feeds the results straight into the constructor. getRoot returns the
 * RelativeLayout root, which the caller must attach itself. The fields never change after
 * construction, so each binding stays pointed at the one view tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.business.school.R;

/**
 * View binding of activity_video_detail_new: the video detail screen with its play fragment,
 * comment list and the slide-in panels (VideoDetailActivityNew).
 */
public final class VideoDetailBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final FrameLayout fragmentContainer;
    public final TextView tvCouTitle;
    public final TextView tvName;
    public final TextView tvAttention;
    public final TextView tvPrice;
    public final TextView tvCollect;
    public final TextView tvShare;
    public final TextView tvSave;
    public final TextView tvComment;
    public final TextView tvCollection;
    public final FrameLayout flWriteComment;
    public final RecyclerView rvComment;
    public final LinearLayout panelLayout;
    public final LinearLayout actionPanel;
    public final ImageView imgDownComment;
    public final LinearLayout menuLayout;
    public final LinearLayout optionPanel;
    public final ImageView imgDownCollection;
    public final RecyclerView rvCollection;
    public final LinearLayout slideView;
    public final LinearLayout cancelLayout;

    public VideoDetailBinding(RelativeLayout rootLayout, FrameLayout fragmentContainer, TextView tvCouTitle, TextView tvName, TextView tvAttention, TextView tvPrice, TextView tvCollect, TextView tvShare, TextView tvSave, TextView tvComment, TextView tvCollection, FrameLayout flWriteComment, RecyclerView rvComment, LinearLayout panelLayout, LinearLayout actionPanel, ImageView imgDownComment, LinearLayout menuLayout, LinearLayout optionPanel, ImageView imgDownCollection, RecyclerView rvCollection, LinearLayout slideView, LinearLayout cancelLayout) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.tvCouTitle = tvCouTitle;
        this.tvName = tvName;
        this.tvAttention = tvAttention;
        this.tvPrice = tvPrice;
        this.tvCollect = tvCollect;
        this.tvShare = tvShare;
        this.tvSave = tvSave;
        this.tvComment = tvComment;
        this.tvCollection = tvCollection;
        this.flWriteComment = flWriteComment;
        this.rvComment = rvComment;
        this.panelLayout = panelLayout;
        this.actionPanel = actionPanel;
        this.imgDownComment = imgDownComment;
        this.menuLayout = menuLayout;
        this.optionPanel = optionPanel;
        this.imgDownCollection = imgDownCollection;
        this.rvCollection = rvCollection;
        this.slideView = slideView;
        this.cancelLayout = cancelLayout;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Looks up id among the children of view through ViewBindings and throws NullPointerException
     * carrying the resource name. A layout that drops a required view therefore fails during
     * inflation rather than later at first use. T is inferred from the constructor parameter each
     * call feeds, so a view of the wrong class surfaces as a ClassCastException inside inflate.
     */
    private static <T extends View> T find(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    public static VideoDetailBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false leaves the inflated view detached, so the caller
        // must add getRoot() to its container.
        View view = layoutInflater.inflate(R.layout.activity_video_detail_new, null, false);
        // The cast requires the layout's root element to be a RelativeLayout. Java evaluates the
        // find calls left to right, so when several ids are missing the exception names the first
        // one in this order, starting from fragment_container.
        return new VideoDetailBinding((RelativeLayout) view,
                find(view, R.id.fragment_container), find(view, R.id.tv_cou_title), find(view, R.id.tv_name),
                find(view, R.id.tv_attention), find(view, R.id.tv_price), find(view, R.id.tv_collect),
                find(view, R.id.tv_share), find(view, R.id.tv_save), find(view, R.id.tv_comment),
                find(view, R.id.tv_collection), find(view, R.id.fl_write_comment), find(view, R.id.rv_comment),
                find(view, R.id.panel_layout), find(view, R.id.action_panel), find(view, R.id.img_down_comment),
                find(view, R.id.menu_layout), find(view, R.id.option_panel), find(view, R.id.img_down_collection),
                find(view, R.id.rv_collection), find(view, R.id.slide_view), find(view, R.id.cancel_layout));
    }
}

/*
 * Binds the course video screen into final fields covering the player, its control icons, the
 * course action texts, a text panel and three slide-in panels. inflate inflates the layout
 * detached and hands the root to the private constructor, which resolves all thirty-four child
 * fields through find in declaration order. The first id find cannot resolve aborts construction
 * with an exception naming it, so no partly filled binding reaches a caller. With the constructor
 * private, inflate is the only way to create one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.school.R;
import com.business.video.VideoDetailPlayView;
import com.business.widget.CommonLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_course_video_detail: the player, the course actions, the transcript and the
 * comment, note and catalog panels.
 */
public final class CourseVideoDetailBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final LinearLayout llBody;
    /**
     * Looked up under video_view; the field name differs from the id, which matters when searching
     * the layout.
     */
    public final VideoDetailPlayView player;
    public final ImageView imgBack;
    public final ImageView imgPlay;
    public final ImageView imgFullScreen;
    public final TextView tvSpeed;
    public final TextView tvDownload;
    public final TextView tvRetry;
    public final TextView tvCouTitle;
    public final TextView tvCatalog;
    public final TextView tvNote;
    public final TextView tvComment;
    public final TextView tvLike;
    public final TextView tvCollect;
    public final TextView tvShare;
    public final FrameLayout webviewLayout;
    public final WebView webview;
    public final CommonLayout commonLayout;
    public final LinearLayout commentLayout;
    public final ImageView imgDownComment;
    public final SmartRefreshLayout commentRefresh;
    public final RecyclerView rvComment;
    public final CommonLayout commentPlace;
    public final FrameLayout flWriteComment;
    public final LinearLayout noteLayout;
    public final ImageView imgDownNote;
    public final SmartRefreshLayout noteRefreshLayout;
    public final RecyclerView rvNote;
    public final CommonLayout notePlace;
    public final FrameLayout flWriteNote;
    public final LinearLayout catalogLayout;
    public final ImageView imgDownCatalog;
    public final TextView tvCatalogTitle;
    public final RecyclerView rvCatalog;

    /**
     * The root cast comes first, so a root of another class fails before any child lookup. Each
     * find result is cast to its field type on assignment; a view of the wrong class for its id
     * throws ClassCastException there, while an absent id throws NullPointerException from find.
     */
    private CourseVideoDetailBinding(View root) {
        this.rootLayout = (FrameLayout) root;
        this.llBody = find(root, R.id.ll_body);
        this.player = find(root, R.id.video_view);
        this.imgBack = find(root, R.id.img_back);
        this.imgPlay = find(root, R.id.img_play);
        this.imgFullScreen = find(root, R.id.img_full_screen);
        this.tvSpeed = find(root, R.id.tv_speed);
        this.tvDownload = find(root, R.id.tv_download);
        this.tvRetry = find(root, R.id.tv_retry);
        this.tvCouTitle = find(root, R.id.tv_cou_title);
        this.tvCatalog = find(root, R.id.tv_catalog);
        this.tvNote = find(root, R.id.tv_note);
        this.tvComment = find(root, R.id.tv_comment);
        this.tvLike = find(root, R.id.tv_like);
        this.tvCollect = find(root, R.id.tv_collect);
        this.tvShare = find(root, R.id.tv_share);
        this.webviewLayout = find(root, R.id.webview_layout);
        this.webview = find(root, R.id.webview);
        this.commonLayout = find(root, R.id.common_layout);
        this.commentLayout = find(root, R.id.comment_layout);
        this.imgDownComment = find(root, R.id.img_down_comment);
        // The field is commentRefresh but the id is rl_comment_refresh; likewise noteRefreshLayout
        // below uses rl_note_refresh.
        this.commentRefresh = find(root, R.id.rl_comment_refresh);
        this.rvComment = find(root, R.id.rv_comment);
        this.commentPlace = find(root, R.id.comment_place);
        this.flWriteComment = find(root, R.id.fl_write_comment);
        this.noteLayout = find(root, R.id.note_layout);
        this.imgDownNote = find(root, R.id.img_down_note);
        this.noteRefreshLayout = find(root, R.id.rl_note_refresh);
        this.rvNote = find(root, R.id.rv_note);
        this.notePlace = find(root, R.id.note_place);
        this.flWriteNote = find(root, R.id.fl_write_note);
        this.catalogLayout = find(root, R.id.catalog_layout);
        this.imgDownCatalog = find(root, R.id.img_down_catalog);
        this.tvCatalogTitle = find(root, R.id.tv_catalog_title);
        this.rvCatalog = find(root, R.id.rv_catalog);
    }

    /**
     * Throws naming the first id the layout lacks.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The cast is unchecked because of erasure; the real type check happens where the caller
        // assigns the result to a typed field.
        return (T) view;
    }

    public static CourseVideoDetailBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated with no parent and not attached, so the caller places getRoot()
        // itself; every lookup happens inside this constructor call.
        return new CourseVideoDetailBinding(layoutInflater.inflate(R.layout.activity_course_video_detail, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}

/*
 * Inflates the homework detail layout activity_school_homework_detail and collects twenty-nine
 * named children into public final fields, among them a nested title bar binding, two
 * RecyclerViews and a VideoDetailPlayView. inflate probes each id in turn inside nested if blocks,
 * writing the id into one shared local before each probe. The constructor is reached only when
 * every probe succeeds. On the first failure, control drops out of all blocks to a single throw,
 * which reports the id written last, the one whose probe failed.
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
import com.business.video.VideoDetailPlayView;

/**
 * One submitted homework or report with its files, score or result, and the teacher, leader and self comments.
 */
public final class HomeWorkDetailBinding implements ViewBinding {
    /**
     * Typed LinearLayout, while getRoot declares View. Read this field directly when the
     * LinearLayout type is needed.
     */
    public final LinearLayout rootLayout;
    /**
     * Holds the binding that TitleBarBinding.bind builds from the title_bar_view child, not the
     * raw child view.
     */
    public final TitleBarBinding titleBar;
    public final TextView tvQuestionTitle;
    public final TextView tvQuestionContent;
    /**
     * rvImage and rvSummary are bare RecyclerViews. Nothing here sets an adapter or layout
     * manager, so the owning screen must supply both before either list shows items.
     */
    public final RecyclerView rvImage;
    /**
     * Declared as VideoDetailPlayView, so the layout must place that class or a subclass under
     * video_detail_play_view, or the assignment in inflate throws ClassCastException.
     */
    public final VideoDetailPlayView videoDetailPlayView;
    public final ImageView videoLoadingImage;
    public final LinearLayout llReportType;
    public final TextView tvReportType;
    public final TextView tvReportTime;
    public final TextView tvSubmitTime;
    public final LinearLayout llScore;
    public final TextView tvStatus;
    public final TextView tvScore;
    public final LinearLayout llSelf;
    public final TextView tvSelf;
    public final LinearLayout llTeacher;
    public final TextView tvTeacher;
    public final ImageView imgTeacherEdit;
    public final LinearLayout llLeader;
    public final TextView tvLeaderTitle;
    public final TextView tvLeaderName;
    public final TextView tvLeader;
    public final ImageView imgLeaderEdit;
    public final LinearLayout llSummary;
    public final RecyclerView rvSummary;
    public final LinearLayout llReview;
    public final TextView tvCorrect;
    public final TextView tvComment;
    public final TextView tvManage;

    /**
     * Copies the thirty references in parameter order without checks. Many neighbours share a
     * type; for example, tvReportType, tvReportTime and tvSubmitTime are all TextView, so swapping
     * two arguments still compiles but binds the wrong views. Keep the call in inflate in the same
     * order.
     */
    public HomeWorkDetailBinding(LinearLayout rootLayout, TitleBarBinding titleBar, TextView tvQuestionTitle, TextView tvQuestionContent, RecyclerView rvImage, VideoDetailPlayView videoDetailPlayView, ImageView videoLoadingImage, LinearLayout llReportType, TextView tvReportType, TextView tvReportTime, TextView tvSubmitTime, LinearLayout llScore, TextView tvStatus, TextView tvScore, LinearLayout llSelf, TextView tvSelf, LinearLayout llTeacher, TextView tvTeacher, ImageView imgTeacherEdit, LinearLayout llLeader, TextView tvLeaderTitle, TextView tvLeaderName, TextView tvLeader, ImageView imgLeaderEdit, LinearLayout llSummary, RecyclerView rvSummary, LinearLayout llReview, TextView tvCorrect, TextView tvComment, TextView tvManage) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.tvQuestionTitle = tvQuestionTitle;
        this.tvQuestionContent = tvQuestionContent;
        this.rvImage = rvImage;
        this.videoDetailPlayView = videoDetailPlayView;
        this.videoLoadingImage = videoLoadingImage;
        this.llReportType = llReportType;
        this.tvReportType = tvReportType;
        this.tvReportTime = tvReportTime;
        this.tvSubmitTime = tvSubmitTime;
        this.llScore = llScore;
        this.tvStatus = tvStatus;
        this.tvScore = tvScore;
        this.llSelf = llSelf;
        this.tvSelf = tvSelf;
        this.llTeacher = llTeacher;
        this.tvTeacher = tvTeacher;
        this.imgTeacherEdit = imgTeacherEdit;
        this.llLeader = llLeader;
        this.tvLeaderTitle = tvLeaderTitle;
        this.tvLeaderName = tvLeaderName;
        this.tvLeader = tvLeader;
        this.imgLeaderEdit = imgLeaderEdit;
        this.llSummary = llSummary;
        this.rvSummary = rvSummary;
        this.llReview = llReview;
        this.tvCorrect = tvCorrect;
        this.tvComment = tvComment;
        this.tvManage = tvManage;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static HomeWorkDetailBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with a null parent and not attached, so the returned tree has no
        // parent. The layout_ attributes on its XML root are not applied.
        View view = inflater.inflate(R.layout.activity_school_homework_detail, null, false);
        // Declared without a value but written before the first probe and again before every later
        // one. At the throw it therefore always holds the id whose lookup returned null, which
        // also satisfies Java's definite-assignment rule.
        int id;
        id = R.id.title_bar_view;
        // The title bar is kept as a plain View until the final return, where TitleBarBinding.bind
        // wraps it. No bind happens if any later probe fails.
        View titleBarView = ViewBindings.findChildViewById(view, id);
        if (titleBarView != null) {
            // Probes run top to bottom in this order. If both tv_question_title and tv_manage are
            // absent, id equals tv_question_title when its null check fails, and every enclosing
            // block closes. The exception then names only tv_question_title.
            id = R.id.tv_question_title;
            TextView tvQuestionTitle = ViewBindings.findChildViewById(view, id);
            if (tvQuestionTitle != null) {
                id = R.id.tv_question_content;
                TextView tvQuestionContent = ViewBindings.findChildViewById(view, id);
                if (tvQuestionContent != null) {
                    id = R.id.rv_image;
                    // findChildViewById is generic, so the cast to RecyclerView happens at this
                    // assignment. A different view type under rv_image fails with
                    // ClassCastException here instead of taking the null branch.
                    RecyclerView rvImage = ViewBindings.findChildViewById(view, id);
                    if (rvImage != null) {
                        id = R.id.video_detail_play_view;
                        VideoDetailPlayView videoDetailPlayView = ViewBindings.findChildViewById(view, id);
                        if (videoDetailPlayView != null) {
                            id = R.id.video_loading_image;
                            ImageView videoLoadingImage = ViewBindings.findChildViewById(view, id);
                            if (videoLoadingImage != null) {
                                // Each id is searched from the root with findChildViewById, which
                                // walks the root's children and their subtrees but never matches
                                // the root itself. The root's own id cannot satisfy any of these
                                // probes.
                                id = R.id.ll_report_type;
                                LinearLayout llReportType = ViewBindings.findChildViewById(view, id);
                                if (llReportType != null) {
                                    id = R.id.tv_report_type;
                                    TextView tvReportType = ViewBindings.findChildViewById(view, id);
                                    if (tvReportType != null) {
                                        id = R.id.tv_report_time;
                                        TextView tvReportTime = ViewBindings.findChildViewById(view, id);
                                        if (tvReportTime != null) {
                                            id = R.id.tv_submit_time;
                                            TextView tvSubmitTime = ViewBindings.findChildViewById(view, id);
                                            if (tvSubmitTime != null) {
                                                // ll_score, ll_self, ll_teacher, ll_leader,
                                                // ll_summary and ll_review are required just like
                                                // the text views. A layout that omits any of them
                                                // makes inflate throw rather than return a binding
                                                // with a null field.
                                                id = R.id.ll_score;
                                                LinearLayout llScore = ViewBindings.findChildViewById(view, id);
                                                if (llScore != null) {
                                                    id = R.id.tv_status;
                                                    TextView tvStatus = ViewBindings.findChildViewById(view, id);
                                                    if (tvStatus != null) {
                                                        id = R.id.tv_score;
                                                        TextView tvScore = ViewBindings.findChildViewById(view, id);
                                                        if (tvScore != null) {
                                                            id = R.id.ll_self;
                                                            LinearLayout llSelf = ViewBindings.findChildViewById(view, id);
                                                            if (llSelf != null) {
                                                                id = R.id.tv_self;
                                                                TextView tvSelf = ViewBindings.findChildViewById(view, id);
                                                                if (tvSelf != null) {
                                                                    // If the layout reuses an id, the probe returns the
                                                                    // first match found, taking the root's children in
                                                                    // order and searching each subtree in turn. A later
                                                                    // view with the same id is never bound.
                                                                    id = R.id.ll_teacher;
                                                                    LinearLayout llTeacher = ViewBindings.findChildViewById(view, id);
                                                                    if (llTeacher != null) {
                                                                        id = R.id.tv_teacher;
                                                                        TextView tvTeacher = ViewBindings.findChildViewById(view, id);
                                                                        if (tvTeacher != null) {
                                                                            id = R.id.img_teacher_edit;
                                                                            ImageView imgTeacherEdit = ViewBindings.findChildViewById(view, id);
                                                                            if (imgTeacherEdit != null) {
                                                                                id = R.id.ll_leader;
                                                                                LinearLayout llLeader = ViewBindings.findChildViewById(view, id);
                                                                                if (llLeader != null) {
                                                                                    id = R.id.tv_leader_title;
                                                                                    TextView tvLeaderTitle = ViewBindings.findChildViewById(view, id);
                                                                                    if (tvLeaderTitle != null) {
                                                                                        id = R.id.tv_leader_name;
                                                                                        TextView tvLeaderName = ViewBindings.findChildViewById(view, id);
                                                                                        if (tvLeaderName != null) {
                                                                                            id = R.id.tv_leader;
                                                                                            TextView tvLeader = ViewBindings.findChildViewById(view, id);
                                                                                            if (tvLeader != null) {
                                                                                                // If img_leader_edit is missing, id equals
                                                                                                // R.id.img_leader_edit when the check fails, and the
                                                                                                // probes for ll_summary through tv_manage never run.
                                                                                                id = R.id.img_leader_edit;
                                                                                                ImageView imgLeaderEdit = ViewBindings.findChildViewById(view, id);
                                                                                                if (imgLeaderEdit != null) {
                                                                                                    // Adding a required view means a new field, a new
                                                                                                    // constructor parameter and one more nested probe
                                                                                                    // here with its own id assignment. Leaving out that
                                                                                                    // assignment would make a failure report the
                                                                                                    // previous id instead.
                                                                                                    id = R.id.ll_summary;
                                                                                                    LinearLayout llSummary = ViewBindings.findChildViewById(view, id);
                                                                                                    if (llSummary != null) {
                                                                                                        id = R.id.rv_summary;
                                                                                                        RecyclerView rvSummary = ViewBindings.findChildViewById(view, id);
                                                                                                        if (rvSummary != null) {
                                                                                                            id = R.id.ll_review;
                                                                                                            LinearLayout llReview = ViewBindings.findChildViewById(view, id);
                                                                                                            if (llReview != null) {
                                                                                                                id = R.id.tv_correct;
                                                                                                                TextView tvCorrect = ViewBindings.findChildViewById(view, id);
                                                                                                                if (tvCorrect != null) {
                                                                                                                    id = R.id.tv_comment;
                                                                                                                    TextView tvComment = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (tvComment != null) {
                                                                                                                        // tv_manage is the last probe. Only when it is found
                                                                                                                        // does control reach the return, the one exit from
                                                                                                                        // inflate besides the throw below.
                                                                                                                        id = R.id.tv_manage;
                                                                                                                        TextView tvManage = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (tvManage != null) {
                                                                                                                            // The root is cast to LinearLayout only here, after
                                                                                                                            // all twenty-nine probes have passed. A layout whose
                                                                                                                            // root element is another type fails with
                                                                                                                            // ClassCastException, not with the missing-view
                                                                                                                            // message.
                                                                                                                            return new HomeWorkDetailBinding((LinearLayout) view, TitleBarBinding.bind(titleBarView), tvQuestionTitle, tvQuestionContent, rvImage, videoDetailPlayView, videoLoadingImage, llReportType, tvReportType, tvReportTime, tvSubmitTime, llScore, tvStatus, tvScore, llSelf, tvSelf, llTeacher, tvTeacher, imgTeacherEdit, llLeader, tvLeaderTitle, tvLeaderName, tvLeader, imgLeaderEdit, llSummary, rvSummary, llReview, tvCorrect, tvComment, tvManage);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever null check failed first. getResourceName converts the stored id
        // into its package:id/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

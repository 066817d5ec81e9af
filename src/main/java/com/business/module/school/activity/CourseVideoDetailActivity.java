/*
 * Plays a class course's video or audio and hosts comment, note and catalog panels that slide up
 * over the page. onCreate wraps the binding in a CommonLayout shown as loading, reads the extras,
 * wires every button and builds the catalog, comment and note lists and the two input popups. Only
 * then does it post three requests: course detail, first comment page and first note page. Paging
 * counters, the reply target and the panel animations are fields shared by the refresh listeners,
 * the popups and the static handlers, which take the activity as an argument. toPlayVideo hands
 * media to the player and queues a resume message for consumeMessage; onDestroy reports the time
 * reached, stops progress reporting and clears pending handler work.
 */
package com.business.module.school.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.business.api.find.CommentComplaintApi;
import com.business.api.find.CommentComplaintTypeApi;
import com.business.api.find.CommentListApi;
import com.business.api.find.CreateCommentApi;
import com.business.api.find.DeleteCommentApi;
import com.business.api.school.CourseDetailApi;
import com.business.api.school.CreateNoteApi;
import com.business.api.school.DeleteNoteApi;
import com.business.api.school.NoteListApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.net.HttpData;
import com.business.bean.ClassCourseBean;
import com.business.bean.ClassStageBean;
import com.business.bean.CommentBean;
import com.business.bean.FocusDataBean;
import com.business.bean.IndustryListBean;
import com.business.bean.MediaBean;
import com.business.module.conference.DialogClickListener;
import com.business.module.conference.TargetClickListener;
import com.business.module.conference.TargetClickListener2;
import com.business.school.R;
import com.business.video.VideoDetailPlayView;
import com.business.widget.CommonLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.CommentAdapter;
import app.adapter3.ClassStageAdapter;
import app.adapter3.NoteAdapter;
import app.callback.ChoiceCallback;
import app.click.UserSession;
import app.collect.CollectHelper;
import app.databinding.CourseVideoDetailBinding;
import app.detail.listener.PopupDismissListener;
import app.dialog.CommonDialogs;
import app.eclass.ClickRouter;
import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;
import app.playback.widget.CommentPopupWindow;
import app.playback.widget.ErrorPageCallback;
import app.player.AudioPlayer;
import app.player.MediaType;
import app.progress.ProgressUploader;
import download.DownloadCache;

/**
 * Video/audio course of a class: the player on top, the transcript below, and the comment, note
 * and catalog panels sliding up over the page. Extras: "classCourse" (the class's stage list and
 * cover), "cou_id", "now_time" (seconds already watched), "class_name" and "isTryPlay".
 */
public final class CourseVideoDetailActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    /**
     * Inflated in onCreate but not set as the content view directly; commonLayout wraps its root.
     */
    public CourseVideoDetailBinding binding;
    /**
     * The content view, which starts in the loading state shown in onCreate.
     */
    public CommonLayout commonLayout;
    /**
     * Course id from the "cou_id" extra, 0 when missing; it keys the detail, comment, note, like
     * and download requests and the comment adapter.
     */
    public int cou_id;
    /**
     * Seconds already watched; when above 0 toPlayVideo seeks to nowTime * 1000 ms, so 90 seeks to
     * 90000 ms.
     */
    public int nowTime;
    public String className = "";
    /**
     * Sets the player's free time, marks downloads (passed as !isTryPlay) and stops onDestroy from
     * reporting progress.
     */
    public boolean isTryPlay;
    /**
     * Used as the media title and the download task's name.
     */
    public String title = "";
    /**
     * downloadVideo does nothing while this is null.
     */
    public FocusDataBean courseDetail;
    /** 1 collected, anything else not collected. */
    public Integer isCollect = 0;
    public int collectNum;
    public TextView tvCollect;
    /** 2 marks internal learning, which may not be shared. */
    public int isPublic = 1;
    /**
     * Cover used when the course has none, and for download tasks; stays empty when the extra has
     * no image.
     */
    public String classCoverImage = "";
    /**
     * Replaced by the extra's stage list when present, else stays empty; the catalog adapter is
     * filled from it.
     */
    public List<ClassStageBean> courseList = new ArrayList<>();

    public CommentAdapter commentAdapter;
    public NoteAdapter noteAdapter;
    /**
     * Both counters are 1-based: pull to refresh resets to 1 and load more increments before
     * fetching.
     */
    public int commentPage = 1;
    public int notePage = 1;
    /**
     * Page size shared by the comment and note list requests.
     */
    private final int pageSize = 10;

    /** The comment being replied to, or -1 for a new comment. */
    public int replyCommentId = -1;
    /**
     * Both popups are built in onCreate before any show; showCommentPop and showNotePop need them.
     */
    public CommentPopupWindow popWiw;
    public EditText edt;
    public CommentPopupWindow popWiwNote;
    public EditText edtNote;

    /** Slides a panel up from the bottom, and back down. */
    public final TranslateAnimation showAction = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
    /**
     * Runs from the panel's place to one full own height below it; both animations are shared by
     * all three panels and get 300 ms in onCreate.
     */
    public final TranslateAnimation hideAction = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);

    /** Messages shown once playback starts in the foreground. */
    public final List<String> messageQueue = new ArrayList<>();

    public static void actionStart(Context context, ClassCourseBean classCourse, int couId, int nowTime) {
        // Opens without a class name and not as a trial play.
        actionStart(context, classCourse, couId, nowTime, "", false);
    }

    public static void actionStart(Context context, ClassCourseBean classCourse, int couId, int nowTime, String className) {
        actionStart(context, classCourse, couId, nowTime, className, false);
    }

    public static void actionStart(Context context, ClassCourseBean classCourse, int couId, int nowTime, String className, boolean isTryPlay) {
        Intent intent = new Intent(context, CourseVideoDetailActivity.class);
        intent.putExtra("classCourse", classCourse);
        intent.putExtra("cou_id", couId);
        // In seconds, as nowTime reads it.
        intent.putExtra("now_time", nowTime);
        intent.putExtra("class_name", className);
        intent.putExtra("isTryPlay", isTryPlay);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    /**
     * The content view is set in onCreate from the wrapped binding.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Empty, like initData: onCreate does all the setup.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The base onCreate runs first; the content view is then replaced by the wrapper.
        super.onCreate(savedInstanceState);
        binding = CourseVideoDetailBinding.inflate(getLayoutInflater());
        // CommonLayout wraps the root so the whole page can show loading or error states; it
        // becomes the content view below.
        commonLayout = CommonLayout.wrap(binding.rootLayout, new ErrorPageCallback() {
            @Override
            public void customAction() {
            }

            // Only the no-network action reloads the page.
            @Override
            public void toConnectNet() {
                // Resets the comment page so the reload asks for page 1; the note list is not
                // refetched here.
                commentPage = 1;
                fetchHeadData();
                fetchCommentData(true);
            }

            @Override
            public void toLogin() {
            }

            @Override
            public void toRetry() {
            }
        });
        setContentView(commonLayout);
        commonLayout.showLoading("", false, false, -1);

        Intent intent = getIntent();
        // Missing extras fall back to course 0, position 0 and no trial.
        cou_id = intent.getIntExtra("cou_id", 0);
        nowTime = intent.getIntExtra("now_time", 0);
        isTryPlay = intent.getBooleanExtra("isTryPlay", false);
        String name = intent.getStringExtra("class_name");
        className = name != null ? name : "";
        ClassCourseBean classCourse = (ClassCourseBean) intent.getSerializableExtra("classCourse");
        // A null bean leaves the empty list and empty cover set in the field initializers.
        if (classCourse != null) {
            if (classCourse.getList() != null) {
                courseList = classCourse.getList();
            }
            if (classCourse.getClassImg() != null) {
                classCoverImage = classCourse.getClassImg();
            }
        }
        // Durations are set once on the shared animation instances.
        showAction.setDuration(300);
        hideAction.setDuration(300);
        tvCollect = binding.tvCollect;

        binding.player.setActionListener(new CourseVideoDetailPlayListener(this));
        // Set here, before toPlayVideo binds any media.
        binding.player.setTryPlay(isTryPlay);
        binding.imgBack.setOnClickListener(new CourseVideoDetailMultiClickListener(this, 0));
        binding.imgFullScreen.setOnClickListener(new CourseVideoDetailMultiClickListener(this, 1));
        binding.imgPlay.setOnClickListener(new CourseVideoDetailMultiClickListener(this, 2));
        binding.tvShare.setOnClickListener(new CourseVideoDetailMultiClickListener(this, 3));
        binding.tvRetry.setOnClickListener(new CourseVideoDetailPairClickListener(this, 0));
        binding.tvLike.setOnClickListener(new CourseVideoDetailPairClickListener(this, 1));
        binding.flWriteNote.setOnClickListener(new CourseVideoDetailSingleClickListener(this, 0));
        binding.tvCollect.setOnClickListener(new CourseVideoDetailSingleClickListener(this, 1));
        binding.tvCatalogTitle.setOnClickListener(new CourseVideoDetailTripleClickListener(this, 0));
        binding.tvSpeed.setOnClickListener(new CourseVideoDetailTripleClickListener(this, 1));
        binding.tvDownload.setOnClickListener(new CourseVideoDetailTripleClickListener(this, 2));
        // Show listeners get showAction and the down arrows hideAction; the same instances serve
        // the note, comment and catalog panels.
        binding.tvNote.setOnClickListener(new CourseVideoDetailAnimationListener(this, showAction, 0));
        binding.imgDownNote.setOnClickListener(new CourseVideoDetailAnimationListener(this, hideAction, 1));
        binding.tvComment.setOnClickListener(new CourseVideoDetailAnimationListener(this, showAction, 2));
        binding.imgDownComment.setOnClickListener(new TargetClickListener(7, this, hideAction));
        binding.tvCatalog.setOnClickListener(new CourseVideoDetailSlideClickListener(this, showAction, 0));
        binding.imgDownCatalog.setOnClickListener(new CourseVideoDetailSlideClickListener(this, hideAction, 1));
        binding.flWriteComment.setOnClickListener(v -> showCommentPop());

        // Catalog of the class: a tapped course opens in its own screen.
        ClassStageAdapter classStageAdapter = new ClassStageAdapter(null, false);
        classStageAdapter.courseClickListener = new CourseVideoDetailItemListener(this);
        // The catalog is filled once here from the extra's list.
        classStageAdapter.setList(courseList);
        binding.rvCatalog.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCatalog.setAdapter(classStageAdapter);

        // Adapters and popups exist before the three requests below are posted with this activity.
        initCommentList();
        // Runs after cou_id is read above, so the comment adapter's modelId is the real course id.
        initNoteList();
        initCommentPop();
        initNotePop();

        fetchHeadData();
        // null marks the first load, distinct from true for pull to refresh and false for load
        // more.
        fetchCommentData(null);
        fetchNoteData(null);
    }

    private void initCommentList() {
        binding.commentRefresh.setRefreshHeader(new LoadingHeaderView(this));
        binding.commentRefresh.setRefreshFooter(new LoadMoreFooterView(this));
        binding.commentRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Example: after three pages have loaded, a refresh asks for page 1 again.
                commentPage = 1;
                fetchCommentData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the second load more asks for page 3.
                commentPage++;
                fetchCommentData(false);
            }
        });
        // Own comments can be deleted, anyone else's reported.
        commentAdapter = new CommentAdapter(this, binding.rvComment, bean -> {
            int comId = bean.getCom_id();
            // A null sender counts as someone else's comment, so only reporting is offered.
            if (bean.getSend_id() == null || bean.getSend_id() != UserSession.getUserId()) {
                CommonDialogs.showManageCommentDialog(this, "举报", new ChoiceCallback() {
                    @Override
                    public void onSuccess() {
                        // Fetches the report categories first; the comment id travels with the
                        // listener.
                        EasyHttp.post(CourseVideoDetailActivity.this)
                                .api(new CommentComplaintTypeApi())
                                .request(new ComplaintPopListener(CourseVideoDetailActivity.this, comId));
                    }

                    @Override
                    public void onChoice(int position) {
                    }

                    @Override
                    public void onFaile() {
                    }
                });
            } else {
                CommonDialogs.showManageCommentDialog(this, "删除", new ChoiceCallback() {
                    @Override
                    public void onSuccess() {
                        // The comment id goes both in the request and to the listener that handles
                        // the result.
                        EasyHttp.post(CourseVideoDetailActivity.this)
                                .api(new DeleteCommentApi().setComId(comId))
                                .request(new DeleteCommentListener(CourseVideoDetailActivity.this, comId));
                    }

                    @Override
                    public void onChoice(int position) {
                    }

                    @Override
                    public void onFaile() {
                    }
                });
            }
        });
        // Model type 1 matches the type used by the comment list, create and report requests.
        commentAdapter.modelType = 1;
        commentAdapter.modelId = cou_id;
        commentAdapter.setOnItemLongClickListener((recyclerView, view, position) -> {
            // The item at the long-pressed position, passed to the reply dialog's handler.
            CommentBean.CommentDetailBean bean = (CommentBean.CommentDetailBean) commentAdapter.getItem(position);
            CommonDialogs.showReplyCommentDialog(false, this, new CommentActionHandler(this, bean));
            return true;
        });
        binding.rvComment.setLayoutManager(new LinearLayoutManager(this));
        binding.rvComment.setAdapter(commentAdapter);
        // The list stays hidden behind a loading placeholder until the first response arrives.
        binding.commentRefresh.setVisibility(View.GONE);
        binding.commentPlace.setVisibility(View.VISIBLE);
        binding.commentPlace.showLoading("", false, false, -1);
    }

    private void initNoteList() {
        binding.noteRefreshLayout.setRefreshHeader(new LoadingHeaderView(this));
        binding.noteRefreshLayout.setRefreshFooter(new LoadMoreFooterView(this));
        binding.noteRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                notePage = 1;
                fetchNoteData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                notePage++;
                fetchNoteData(false);
            }
        });
        // A tapped note offers deletion.
        noteAdapter = new NoteAdapter(this, note -> {
            // A null note id is sent as 0.
            int noteId = note.getNote_id() != null ? note.getNote_id() : 0;
            CommonDialogs.showManageCommentDialog(this, "删除", new ChoiceCallback() {
                @Override
                public void onSuccess() {
                    EasyHttp.post(CourseVideoDetailActivity.this)
                            .api(new DeleteNoteApi().setNote_id(noteId))
                            .request(new DeleteNoteListener(CourseVideoDetailActivity.this, noteId));
                }

                @Override
                public void onChoice(int position) {
                }

                @Override
                public void onFaile() {
                }
            });
        });
        binding.rvNote.setLayoutManager(new LinearLayoutManager(this));
        binding.rvNote.setAdapter(noteAdapter);
        // As with comments, the note list starts hidden behind a loading placeholder.
        binding.noteRefreshLayout.setVisibility(View.GONE);
        binding.notePlace.setVisibility(View.VISIBLE);
        binding.notePlace.showLoading("", false, false, -1);
    }

    private void initCommentPop() {
        popWiw = new CommentPopupWindow(this);
        // Needing the input method and taking focus let the keyboard open for the popup;
        // ADJUST_RESIZE resizes the window for it.
        popWiw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWiw.setFocusable(true);
        popWiw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWiw.init();
        // The two popups share one layout, so both look up the same ids, each in its own content
        // view.
        Button btnSend = popWiw.getContentView().findViewById(R.id.btn_send);
        TextView tvCancel = popWiw.getContentView().findViewById(R.id.tv_cancel);
        TextView tvNum = popWiw.getContentView().findViewById(R.id.tv_num);
        edt = popWiw.getContentView().findViewById(R.id.edt_content);
        edt.setTextIsSelectable(true);
        // The watcher gets the send button and the counter view along with the activity.
        edt.addTextChangedListener(new CommentTextWatcher(btnSend, this, tvNum));
        popWiw.setOnDismissListener(new PopupDismissListener(1, this));
        // A non-empty draft asks before it is dropped.
        tvCancel.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(edt.getText().toString())) {
                // A non-empty draft asks for confirmation before it is dropped.
                CommonDialogs.showConcernDialog(this, "", "是否退出内容编辑", "放弃编辑", "继续编辑", new ReplyChoiceCallback(this));
            } else {
                popWiw.dismiss();
                // An empty cancel also drops any reply target and restores the default hint, so
                // the next send posts a new comment.
                replyCommentId = -1;
                edt.setHint("写下我的想法…");
            }
        });
        btnSend.setOnClickListener(v -> sendComment());
    }

    private void initNotePop() {
        popWiwNote = new CommentPopupWindow(this);
        popWiwNote.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWiwNote.setFocusable(true);
        popWiwNote.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWiwNote.init();
        Button btnSend = popWiwNote.getContentView().findViewById(R.id.btn_send);
        TextView tvCancel = popWiwNote.getContentView().findViewById(R.id.tv_cancel);
        TextView tvNum = popWiwNote.getContentView().findViewById(R.id.tv_num);
        edtNote = popWiwNote.getContentView().findViewById(R.id.edt_content);
        // Set once here; the note popup has no reply mode.
        edtNote.setHint("写下学习中的感悟及思考…");
        edtNote.addTextChangedListener(new NoteTextWatcher(btnSend, this, tvNum));
        popWiwNote.setOnDismissListener(new PopupDismissListener(1, this));
        tvCancel.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(edtNote.getText().toString())) {
                CommonDialogs.showConcernDialog(this, "", "是否退出内容编辑", "放弃编辑", "继续编辑", new PopWiwNoteChoiceCallback(this));
            } else {
                // An empty note draft closes at once.
                popWiwNote.dismiss();
            }
        });
        btnSend.setOnClickListener(v -> sendNote());
    }

    /**
     * Called on first load, on retry and on the no-network action; the listener gets the header
     * views and showAction.
     */
    public void fetchHeadData() {
        EasyHttp.post(this)
                .api(new CourseDetailApi()
                        .setUid(UserSession.getUserId())
                        .setCou_id(cou_id)
                        .setClass_id(ClassDetailActivity.Companion.getCurrentClassId()))
                .request(new CourseVideoDetailHeadDataListener(this, binding.tvCouTitle, binding.tvComment, binding.tvLike, binding.tvShare, showAction));
    }

    /**
     * A boxed Boolean so the first load can pass null.
     */
    public void fetchCommentData(Boolean isRefresh) {
        EasyHttp.post(this)
                .api(new CommentListApi()
                        .setPage(commentPage)
                        .setPageSize(pageSize)
                        .setModelType(1)
                        .setModelId(cou_id)
                        .setClass_id(ClassDetailActivity.Companion.getCurrentClassId()))
                .request(new FetchCommentListener(isRefresh, this));
    }

    /**
     * Notes are requested for this course, scoped by the current college and class.
     */
    public void fetchNoteData(Boolean isRefresh) {
        EasyHttp.post(this)
                .api(new NoteListApi()
                        .setPage(notePage)
                        .setPageSize(pageSize)
                        .setCourse_id(cou_id)
                        .setCol_id(ClassDetailActivity.Companion.getCurrentCollegeId())
                        .setClass_id(ClassDetailActivity.Companion.getCurrentClassId()))
                .request(new CourseVideoDetailNoteListListener(isRefresh, this));
    }

    private void sendComment() {
        // Trimmed first, so whitespace-only input sends nothing: three spaces become an empty
        // string and the method returns.
        String contents = edt.getText().toString().trim();
        if (TextUtils.isEmpty(contents)) {
            return;
        }
        CreateCommentApi api = new CreateCommentApi()
                .setModelType(1)
                .setModelId(cou_id)
                .setClass_id(ClassDetailActivity.Companion.getCurrentClassId())
                .setContents(contents);
        // Any id other than -1 makes this a reply to that comment.
        if (replyCommentId != -1) {
            api.setComId(replyCommentId);
        }
        // One request serves both new comments and replies; only the id set above differs.
        EasyHttp.post(this).api(api).request(new ReplySubmitListener(this));
    }

    private void sendNote() {
        // Same trimming rule as comments: blank notes are not sent.
        String contents = edtNote.getText().toString().trim();
        if (TextUtils.isEmpty(contents)) {
            return;
        }
        EasyHttp.post(this)
                .api(new CreateNoteApi()
                        .setCol_id(ClassDetailActivity.Companion.getCurrentCollegeId())
                        .setContents(contents)
                        .setCourse_id(cou_id)
                        .setClass_id(ClassDetailActivity.Companion.getCurrentClassId()))
                .request(new PopWiwNoteHttpListener(this));
    }

    /**
     * Shows the comment input at the bottom and gives it the focus.
     */
    public void showCommentPop() {
        // Shown at the bottom centre of the page; the focus request places the cursor in the
        // input.
        popWiw.showAtLocation(binding.rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popWiw.afterShow();
        edt.setFocusableInTouchMode(true);
        edt.setCursorVisible(true);
        edt.requestFocus();
    }

    /**
     * Reached from onNoteClick after its login check.
     */
    public void showNotePop() {
        popWiwNote.showAtLocation(binding.rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popWiwNote.afterShow();
        edtNote.setFocusableInTouchMode(true);
        edtNote.setCursorVisible(true);
        edtNote.requestFocus();
    }

    // 举报
    public void complaintCommentPost(int comDicId, int comId) {
        // Here the model id is the reported comment's id, not the course's, and the dictionary id
        // is the chosen category.
        EasyHttp.post(this)
                .api(new CommentComplaintApi()
                        .setDicId(comDicId)
                        .setModelId(comId)
                        .setModelType(1))
                .request(new OnHttpListener<HttpData<IndustryListBean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<IndustryListBean> result) {
                        Toaster.show("举报成功");
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // A null exception or message shows as the text "null".
                        Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
                    }
                });
    }

    /**
     * Hands the course's media to the player: audio (cou_type 2) as MP3, anything else as video.
     * A saved position is resumed and announced once playback starts.
     */
    public void toPlayVideo(FocusDataBean info) {
        String fileUrl = info.getFile_url() != null ? info.getFile_url() : "";
        // Example: a course with no cover of its own uses classCoverImage.
        String cover = info.getCou_cover_url() != null ? info.getCou_cover_url() : classCoverImage;
        // A null cou_type counts as video.
        boolean isAudio = info.getCou_type() != null && info.getCou_type() == 2;
        MediaBean mediaBean = VideoDetailPlayView.MediaBeanFactory.createMediaBean(fileUrl, cover, isAudio ? 3 : 1, title, false, true, ClassDetailActivity.Companion.getCurrentClassId());
        mediaBean.setCouId(cou_id);
        mediaBean.setTryPlay(isTryPlay);
        if (isTryPlay) {
            // Example: try_seconds 30 gives 30000 ms of free play; a null value gives 0.
            int trySeconds = info.getTry_seconds() != null ? info.getTry_seconds() : 0;
            binding.player.setFreeTime(trySeconds * 1000L);
        } else {
            // -1 is passed for a full (non-trial) play.
            binding.player.setFreeTime(-1L);
        }
        // Media is bound before the seek so the seek applies to it.
        binding.player.bindVideo(true, mediaBean);
        if (nowTime > 0) {
            // Queued rather than shown, so consumeMessage can show it later.
            messageQueue.add("已定位到上次播放位置");
            binding.player.seekTo(nowTime * 1000L);
        }
    }

    /**
     * Shows the messages queued before playback started, once.
     */
    public void consumeMessage() {
        // The queue is cleared after showing, so each message appears once.
        for (String message : messageQueue) {
            Toaster.show(message);
        }
        messageQueue.clear();
    }

    /**
     * Audio is cached as is; a video first asks for the quality.
     */
    public void downloadVideo() {
        // Example: a tap before the detail has arrived does nothing.
        if (courseDetail == null) {
            return;
        }
        // Audio skips the quality dialog and is cached as mode 3.
        if (courseDetail.getCou_type() != null && courseDetail.getCou_type() == 2) {
            startDownload(3);
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_from_bottom_choose_download_video, null);
        TextView availableSpace = view.findViewById(R.id.tv_available_space);
        // Shows the free space of the app's internal files directory as a readable size.
        availableSpace.setText(android.text.format.Formatter.formatFileSize(this, getFilesDir().getFreeSpace()));
        AlertDialog dialog = showBottomDialog(view);
        // The two lower choices both use mode 2 and the highest uses mode 1; each closes the
        // dialog.
        view.findViewById(R.id.tv_liu_chang).setOnClickListener(v -> {
            startDownload(2);
            dialog.dismiss();
        });
        view.findViewById(R.id.tv_biao_qing).setOnClickListener(v -> {
            startDownload(2);
            dialog.dismiss();
        });
        view.findViewById(R.id.tv_gao_qing).setOnClickListener(v -> {
            startDownload(1);
            dialog.dismiss();
        });
    }

    /** mode 1 = HD video, 2 = SD video, 3 = audio. */
    private void startDownload(int mode) {
        FocusDataBean detail = courseDetail;
        // Missing url or duration are passed as empty strings.
        String fileUrl = detail != null && detail.getFile_url() != null ? detail.getFile_url() : "";
        String duration = detail != null && detail.getDuration() != null ? detail.getDuration() : "";
        // The last argument is !isTryPlay, so trial plays are cached with it false.
        DownloadCache.INSTANCE.addDownloadTaskSimple(cou_id, ClassDetailActivity.Companion.getCurrentClassId(), mode, title, classCoverImage, fileUrl, duration, !isTryPlay);
        Toaster.show("已加入缓存");
    }

    /**
     * Speed choice; every option sets the player speed and closes the dialog.
     */
    public void toShowSpeed() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_speed_view, null);
        AlertDialog dialog = showBottomDialog(view);
        view.findViewById(R.id.tv_speed_20).setOnClickListener(new CourseVideoDetailDialogClickListener(this, dialog, 0));
        view.findViewById(R.id.tv_speed_15).setOnClickListener(new CourseVideoDetailDialogClickListener(this, dialog, 1));
        // Each option's listener gets the dialog so its handler can dismiss it after setting the
        // speed.
        view.findViewById(R.id.tv_speed_125).setOnClickListener(new ClickRouter(-1, this, dialog));
        view.findViewById(R.id.tv_speed_10).setOnClickListener(new TargetClickListener(8, this, dialog));
        view.findViewById(R.id.tv_speed_075).setOnClickListener(new TargetClickListener2(8, this, dialog));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new DialogClickListener(dialog, 2));
    }

    private AlertDialog showBottomDialog(View view) {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setView(view, 0, 0, 0, 0);
        dialog.setCancelable(true);
        // The window is resized after show(): full width, height to content, pinned to the bottom.
        dialog.show();
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(lp);
        }
        return dialog;
    }

    @Override
    public void onBackPressed() {
        // Open panels close one per press before the screen is left.
        if (binding.commentLayout.getVisibility() == View.VISIBLE) {
            // Panels close without animation here, checked in the order comment, note, catalog.
            binding.commentLayout.setVisibility(View.GONE);
            return;
        }
        if (binding.noteLayout.getVisibility() == View.VISIBLE) {
            binding.noteLayout.setVisibility(View.GONE);
            return;
        }
        if (binding.catalogLayout.getVisibility() == View.VISIBLE) {
            binding.catalogLayout.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // As the video detail page does: the time reached is reported once more and the uploader's
        // timer for this course stops, so nothing is posted for it after the page is left.
        if (!isTryPlay) {
            // Milliseconds: audio reads AudioPlayer.sourcePosition, anything else the player's
            // current time.
            long time = binding.player.currentMode == MediaType.AUDIO ? AudioPlayer.sourcePosition : binding.player.currentTime;
            if (time > 0L) {
                // Example: 125400 ms is reported as 125 seconds, since the division truncates.
                ProgressUploader.MessageSender.sendReport(1, ClassDetailActivity.Companion.getCurrentClassId(), cou_id, (int) (time / 1000));
            }
            CourseVideoDetailItemListener.reportCourseSwitch(this);
        }
        binding.player.togglePlay();
        // A null token removes every pending runnable and message, including the delayed control
        // hiding posted by onPlayClick.
        getHandler().removeCallbacksAndMessages(null);
    }

    // Panel: the note list.
    public static void onShowPanelClick(CourseVideoDetailActivity activity, TranslateAnimation animation, View view) {
        // Notes need a login; logged-out users get the hint and the panel stays closed.
        if (!UserSession.isLoggedIn()) {
            CommonDialogs.showLoginHintDialog(activity);
            return;
        }
        activity.binding.noteLayout.startAnimation(animation);
        activity.binding.noteLayout.setVisibility(View.VISIBLE);
    }

    public static void onHidePanelClick(CourseVideoDetailActivity activity, TranslateAnimation animation, View view) {
        activity.binding.noteLayout.startAnimation(animation);
        activity.binding.noteLayout.setVisibility(View.GONE);
    }

    // Slide: the class catalog.
    public static void onShowSlideClick(CourseVideoDetailActivity activity, TranslateAnimation animation, View view) {
        // The catalog opens without a login check.
        activity.binding.catalogLayout.startAnimation(animation);
        activity.binding.catalogLayout.setVisibility(View.VISIBLE);
    }

    public static void onHideSlideClick(CourseVideoDetailActivity activity, TranslateAnimation animation, View view) {
        activity.binding.catalogLayout.startAnimation(animation);
        activity.binding.catalogLayout.setVisibility(View.GONE);
    }

    // Closes the comment panel.
    public static void onCancelActionClick(CourseVideoDetailActivity activity, TranslateAnimation animation, View view) {
        activity.binding.commentLayout.startAnimation(animation);
        activity.binding.commentLayout.setVisibility(View.GONE);
    }

    // Speed dialog options: 2.0, 1.5, 1.25, 1.0 and 0.75.
    public static void onDialogConfirmClick(CourseVideoDetailActivity activity, AlertDialog dialog, View view) {
        activity.binding.player.setSpeed(2.0f);
        dialog.dismiss();
    }

    public static void onDialogCancelClick(CourseVideoDetailActivity activity, AlertDialog dialog, View view) {
        activity.binding.player.setSpeed(1.5f);
        dialog.dismiss();
    }

    public static void onDialogButtonClick(CourseVideoDetailActivity activity, AlertDialog dialog, View view) {
        activity.binding.player.setSpeed(1.25f);
        dialog.dismiss();
    }

    public static void onDialogItemClick(CourseVideoDetailActivity activity, AlertDialog dialog, View view) {
        activity.binding.player.setSpeed(1.0f);
        dialog.dismiss();
    }

    public static void onDialogActionClick(CourseVideoDetailActivity activity, AlertDialog dialog, View view) {
        activity.binding.player.setSpeed(0.75f);
        dialog.dismiss();
    }

    public static void onDialogCloseClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onBackClick(CourseVideoDetailActivity activity, View view) {
        activity.finish();
    }

    // Toggles between portrait and landscape.
    public static void onFullScreenClick(CourseVideoDetailActivity activity, View view) {
        // Only a landscape request switches to portrait; any other requested orientation,
        // including unspecified, switches to landscape.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    // Pauses a playing video, otherwise resumes it; the controls hide 3 s later.
    public static void onPlayClick(CourseVideoDetailActivity activity, View view) {
        if (activity.binding.player.isVideoPlaying()) {
            activity.binding.player.startPlayback();
        } else {
            activity.binding.player.resumePlayback();
        }
        // Each tap posts another delayed runnable on the activity's handler; onDestroy removes
        // them all.
        activity.getHandler().postDelayed(new CourseVideoDetailRunnable(activity, 0), 3000);
    }

    public static void onRetryClick(CourseVideoDetailActivity activity, View view) {
        // Retry refetches only the course detail.
        activity.fetchHeadData();
    }

    // Like before the course detail has arrived; the detail then takes over the like button.
    public static void onLikeClick(CourseVideoDetailActivity activity, View view) {
        if (!UserSession.isLoggedIn()) {
            CommonDialogs.showLoginHintDialog(activity);
            return;
        }
        // The callback runs on success and only swaps the like button's top drawable to the red
        // one; the count text is left as is.
        CollectHelper.fetchPrice(activity, 2, activity.cou_id, () -> {
            Toaster.show("点赞成功");
            activity.binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(null, activity.getDrawable(R.drawable.like_red), null, null);
        });
    }

    // Opens the note input.
    public static void onNoteClick(CourseVideoDetailActivity activity, View view) {
        if (!UserSession.isLoggedIn()) {
            CommonDialogs.showLoginHintDialog(activity);
            return;
        }
        // The popup's draft and hint stay as last left.
        activity.showNotePop();
    }

    // Back to the top of the catalog.
    public static void onCatalogClick(CourseVideoDetailActivity activity, View view) {
        activity.binding.rvCatalog.scrollToPosition(0);
    }

    public static void onSpeedClick(CourseVideoDetailActivity activity, View view) {
        activity.toShowSpeed();
    }

    public static void onDownloadClick(CourseVideoDetailActivity activity, View view) {
        // Logged-out users get the hint; downloadVideo then also needs the course detail.
        if (!UserSession.isLoggedIn()) {
            CommonDialogs.showLoginHintDialog(activity);
            return;
        }
        activity.downloadVideo();
    }

    public static void hideControls(CourseVideoDetailActivity activity) {
        // Hides the player's controls.
        activity.binding.player.setControlsHidden(true);
    }

    // Restores the window dimmed while an input popup was shown.
    public static void onCommentPopDismiss(CourseVideoDetailActivity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha back to 1, fully opaque, and the dim-behind flag added before the attributes are
        // applied.
        lp.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}

/*
 * Runs the article detail screen. onCreate reads the ids from the extras, wires the header
 * buttons, optionally fills a slide-up collection panel, and sets up the comment list, its refresh
 * layout and the comment input popup before loading data. fetchHeadData fills the header through
 * showHead, which also stores authorUid, attention, commentStatus, isCollect and collectNum for
 * the listeners, while fetchCommentData loads comments ten per page into CommentListCallback. A
 * comment tap opens a delete or report dialog; a long press opens a copy or reply menu, and its
 * reply opens the popup with comId set to the target comment. initCommentPop has to run before
 * showCommentPop, because it creates popWiw and edt.
 */
package com.business.module.find.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.business.api.find.CommentListApi;
import com.business.api.find.RecommendDetailApi;
import com.business.api.mine.UserAttentionApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.net.HttpData;
import com.business.bean.CollectionListBean;
import com.business.bean.CommentBean;
import com.business.bean.FocusDataBean;
import com.business.bean.RecommendDetailBean;
import com.business.school.R;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import java.util.List;

import kotlin.jvm.internal.Ref;

import app.adapter2.CollectionAdapter;
import app.adapter2.CommentAdapter;
import app.callback.CommentActionCallback;
import app.click.UserSession;
import app.databinding.TeletextDetailBinding;
import app.detail.listener.CommentItemListener;
import app.detail.listener.CommentListCallback;
import app.detail.listener.LikeClickListener;
import app.detail.listener.PopupDismissListener2;
import app.detail.listener.TeletextCollectCallback;
import app.detail.listener.TeletextCommentClickListener;
import app.detail.listener.TeletextCollectShareClickListener;
import app.detail.listener.TeletextCommentSubmitListener;
import app.detail.listener.TeletextCommentWatcher;
import app.detail.listener.TeletextComplaintListener;
import app.detail.listener.TeletextDeleteCommentListener;
import app.detail.listener.TeletextDetailActionListener;
import app.detail.listener.TeletextDetailEditClickListener;
import app.detail.listener.TeletextFollowListener;
import app.detail.listener.TeletextPanelToggleListener;
import app.dialog.CommonDialogs;
import app.eclass.ClickRouter;
import app.expert.LabelClickListener;
import app.html.HtmlContentLoader;
import app.listener2.DataListAdapter;
import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;
import app.listener2.RecyclerAdapter;
import app.playback.widget.CommentPopupWindow;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 图文详情：标题、作者、HTML 正文、收藏/点赞/分享、留言列表与合集面板。
 * Extras: "cou_id", "class_uid"; from a collection also "isCollection", "collection", "totalNum".
 */
public final class TeletextDetailActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public static final int NONE = 0;

    public TeletextDetailBinding binding;
    /**
     * From the "cou_id" extra; used as the comment model id and as cou_id in the detail request.
     */
    public int couId;
    /**
     * From the "class_uid" extra; sent as the uid of the detail request.
     */
    public int classUid;
    // The id collected, shared and complained about; the same course id as couId.
    public Integer itemId;
    /**
     * From cou_title, empty when the detail has none.
     */
    public String title = "";
    /**
     * From the "totalNum" extra; only read when the screen is opened from a collection.
     */
    public int totalNum;
    /**
     * From collect_num, 0 when absent; the collect label shows it only when it is above zero.
     */
    public int collectNum;
    // 1 when the current user has collected this item
    public Integer isCollect = 0;
    /**
     * True only when the detail's is_attention is 1; updateAttentionView draws the follow button
     * from it.
     */
    public boolean attention;
    /**
     * From is_comment in showHead, 0 when absent.
     */
    public int commentStatus;
    // -1 while writing a new comment; the comment replied to otherwise
    public int comId = -1;
    /**
     * Uid of the content's author, 0 until showHead runs; the long-press menu compares it with the
     * current user.
     */
    public int authorUid;
    /**
     * edt and popWiw are created by initCommentPop and are null before it runs.
     */
    public EditText edt;
    public PopupWindow popWiw;
    public TextView commentNumText;
    public DataListAdapter commentAdapter;
    public DataListAdapter collectionAdapter;
    public CollectionListBean collectionListBean;
    private boolean fromCollection;
    /**
     * 1-based page of the last comment request; reset to 1 on refresh.
     */
    public int commentPage = 1;

    @Override
    public BasePresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    public final TextView getTvCollect() {
        return binding.tvCollect;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates and binds the layout by hand; getLayoutId returns 0.
        binding = TeletextDetailBinding.bind(LayoutInflater.from(this).inflate(R.layout.activity_teletext_detail, null, false));
        setContentView(binding.getRoot());
        couId = getIntent().getIntExtra("cou_id", 0);
        classUid = getIntent().getIntExtra("class_uid", 0);
        // itemId is a boxed copy of couId, so both refer to the same course.
        itemId = couId;
        fromCollection = getIntent().getBooleanExtra("isCollection", false);
        commentNumText = binding.tvCommentNum;

        binding.imgBack.setOnClickListener(new TeletextCommentSubmitListener(this, 1));
        binding.imgMore.setOnClickListener(new TeletextDetailEditClickListener(this, 1));
        binding.flWriteComment.setOnClickListener(new TeletextCommentClickListener(this, 1));
        binding.tvCollect.setOnClickListener(new TeletextCollectShareClickListener(this, 0));
        binding.tvShare.setOnClickListener(new TeletextCollectShareClickListener(this, 1));

        // This branch needs the "collection" extra whenever "isCollection" is true, since its list
        // is read without a null check.
        if (fromCollection) {
            collectionListBean = (CollectionListBean) getIntent().getSerializableExtra("collection");
            totalNum = getIntent().getIntExtra("totalNum", 0);
            CollectionAdapter adapter = new CollectionAdapter(this);
            collectionAdapter = adapter;
            adapter.setOnItemClickListener(new TeletextCollectCallback(this));
            binding.rvCollection.setLayoutManager(new LinearLayoutManager(this));
            binding.rvCollection.setAdapter(adapter);
            adapter.setItems(collectionListBean.getList());
            // Example: totalNum 12 shows "全部(12)" on both the panel title and the entry button.
            binding.tvPanelTitle.setText("全部(" + totalNum + ")");
            binding.tvCollection.setText("全部(" + totalNum + ")");
            binding.tvCollection.setVisibility(View.VISIBLE);
            // Slides the panel up over 300 ms, from one of its own heights below its place to its
            // place; cancelAction runs the reverse, from its place down by one height.
            TranslateAnimation showAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            showAction.setDuration(300);
            TranslateAnimation cancelAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
            cancelAction.setDuration(300);
            // The entry button gets the slide-in animation and the down arrow the slide-out one.
            binding.tvCollection.setOnClickListener(new TeletextPanelToggleListener(this, showAction, 0));
            binding.imgDownCollection.setOnClickListener(new TeletextPanelToggleListener(this, cancelAction, 1));
        }

        CommentAdapter adapter = new CommentAdapter(this, binding.rvComment, new CommentItemListener() {
            @Override
            public void onItemClick(CommentBean.CommentDetailBean bean) {
                // 自己的评论可删除，其他人的评论可举报
                Integer sendId = bean.getSend_id();
                // A missing com_id becomes 0 and is passed as is to the delete or report listener.
                int commentId = bean.getCom_id() != null ? bean.getCom_id() : 0;
                // A null sender counts as someone else's comment; login is checked only on the
                // report path.
                if (sendId == null || sendId != UserSession.getUserId()) {
                    if (!UserSession.isLoggedIn()) {
                        PhoneLoginActivity.Companion.start(TeletextDetailActivity.this);
                    } else {
                        CommonDialogs.showManageCommentDialog(TeletextDetailActivity.this, "举报", new TeletextComplaintListener(TeletextDetailActivity.this, commentId));
                    }
                } else {
                    CommonDialogs.showManageCommentDialog(TeletextDetailActivity.this, "删除", new TeletextDeleteCommentListener(TeletextDetailActivity.this, commentId));
                }
            }
        });
        // The adapter is given the same course id that the comment requests use.
        adapter.modelId = couId;
        // A long press opens the comment menu; the author's reply there targets that comment.
        adapter.setOnItemLongClickListener((recyclerView, itemView, position) -> {
            CommentBean.CommentDetailBean comment = (CommentBean.CommentDetailBean) adapter.getItem(position);
            // The first argument is true only when the viewer is the author; before showHead runs,
            // authorUid is 0.
            CommonDialogs.showReplyCommentDialog(UserSession.getUserId() == authorUid, this, new CommentActionCallback() {
                @Override
                public void onCancel() {
                }

                // The clip label is empty; only the comment text is copied.
                @Override
                public void onCopy() {
                    ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", comment.getContents()));
                    Toaster.show("已复制到剪贴板");
                }

                @Override
                public void onReply() {
                    // Opens the input, then names the person replied to in the hint and stores
                    // their comment id in comId, which marks the next send as a reply.
                    showCommentPop();
                    edt.setHint("回复" + comment.getSend_name() + ": ");
                    comId = comment.getCom_id();
                }
            });
            return true;
        });
        commentAdapter = adapter;
        binding.rvComment.setLayoutManager(new LinearLayoutManager(this));
        binding.rvComment.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new LoadingHeaderView(this));
        binding.refreshLayout.setRefreshFooter(new LoadMoreFooterView(this));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull to refresh reloads the header as well as the first comment page.
                fetchHeadData();
                fetchCommentData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loading more asks for the next comment page.
                fetchCommentData(false);
            }
        });
        // Must come before any showCommentPop call, because that call uses popWiw and edt.
        initCommentPop();
        fetchHeadData();
        // null resets to page 1 just as true does, and is passed unchanged to CommentListCallback.
        fetchCommentData(null);
    }

    private void initCommentPop() {
        CommentPopupWindow pop = new CommentPopupWindow(this);
        // The popup takes focus and needs the input method, so the keyboard can open for edt;
        // SOFT_INPUT_ADJUST_RESIZE shrinks the window instead of letting the keyboard cover it.
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setFocusable(true);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.init();
        popWiw = pop;
        Button btnSend = (Button) pop.getContentView().findViewById(R.id.btn_send);
        TextView tvCancel = (TextView) pop.getContentView().findViewById(R.id.tv_cancel);
        TextView tvNum = (TextView) pop.getContentView().findViewById(R.id.tv_num);
        // The counter starts at 0/1000, matching the 1000-character filter below;
        // TeletextCommentWatcher receives both the counter and the send button.
        tvNum.setText("0/1000");
        edt = (EditText) pop.getContentView().findViewById(R.id.edt_content);
        edt.setTextIsSelectable(true);
        edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        edt.addTextChangedListener(new TeletextCommentWatcher(btnSend, this, tvNum));
        pop.setOnDismissListener(new PopupDismissListener2(this, 0));
        tvCancel.setOnClickListener(new TeletextDetailEditClickListener(this, 0));
        btnSend.setOnClickListener(new TeletextCommentSubmitListener(this, 0));
    }

    /**
     * Shows the popup at the bottom centre of the root view, then makes edt focusable and focused
     * so typing can start.
     */
    public final void showCommentPop() {
        CommentPopupWindow pop = (CommentPopupWindow) popWiw;
        pop.showAtLocation(binding.getRoot(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        pop.afterShow();
        edt.setFocusableInTouchMode(true);
        edt.setCursorVisible(true);
        edt.requestFocus();
    }

    public final void fetchCommentData(Boolean refresh) {
        // null or true start again at page 1, and false moves on, e.g. after page 3 it requests
        // page 4. commentPage changes before the request is sent.
        if (refresh == null || refresh) {
            commentPage = 1;
        } else {
            commentPage++;
        }
        EasyHttp.post(this)
                .api(new CommentListApi()
                        .setPage(commentPage)
                        .setPageSize(10)
                        .setModelType(2)
                        .setModelId(couId))
                .request(new CommentListCallback(this, refresh));
    }

    /**
     * Requests the detail for classUid and couId; a success goes to showHead.
     */
    public final void fetchHeadData() {
        EasyHttp.post(this)
                .api(new RecommendDetailApi()
                        .setUid(classUid)
                        .setCou_id(couId))
                .request(new OnHttpListener<HttpData<RecommendDetailBean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<RecommendDetailBean> result) {
                        showHead(result);
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // Shows the exception message; when the exception or its message is null,
                        // the toast reads "null".
                        Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
                    }
                });
    }

    private void showHead(HttpData<RecommendDetailBean> result) {
        RecommendDetailBean detail = result.getData();
        FocusDataBean bean = detail != null ? detail.getFocusDataBean() : null;
        // Without data or a focus bean, the header is left as it was.
        if (bean == null) {
            return;
        }
        // is_grounding 2 closes the screen after a toast and skips the rest of the header.
        if (bean.getIs_grounding() != null && bean.getIs_grounding() == 2) {
            Toaster.show("当前内容已下架");
            finish();
            return;
        }
        title = bean.getCou_title() != null ? bean.getCou_title() : "";
        binding.tvCouTitle.setText(title);
        binding.tvName.setText(bean.getName());
        authorUid = bean.getUid() != null ? bean.getUid() : 0;
        binding.tvName.setOnClickListener(new ClickRouter(3, this, result));
        binding.imgProfile.setOnClickListener(new ClickRouter(3, this, result));
        // Example: reading_num 35 shows "35次阅读 · " followed by utime and "发布".
        binding.tvTime.setText(bean.getReading_num() + "次阅读 · " + bean.getUtime() + "发布");
        Glide.with(this).load(bean.getHead_url()).placeholder(R.drawable.mine_profile_photo)
                .error(R.drawable.mine_profile_photo).into(binding.imgProfile);
        String content = bean.getCou_desc();
        // An empty description is replaced by a small grey placeholder.
        if (TextUtils.isEmpty(content)) {
            content = "<p><font size=\"2\" color=\"grey\">暂无详情！</font></p>";
        }
        HtmlContentLoader.loadContent(content, binding.webview, true, new ImageUrlOpener(this));

        // attention comes from the detail, not the focus bean, and the button text and colours
        // follow it at once.
        attention = detail.getIs_attention() != null && detail.getIs_attention() == 1;
        updateAttentionView(this);
        binding.tvAttention.setOnClickListener(new TeletextDetailActionListener(this, result, 1));
        // The buy row shows when the item is sold and not yet paid for.
        boolean paid = detail.getIs_pay() != null && detail.getIs_pay() == 1;
        // Example: sales_method 2 with is_pay 0 shows the row with the price; a null sales_method
        // or a sales_method of 1 hides it, whatever is_pay says.
        if (bean.getSales_method() != null && bean.getSales_method() != 1 && !paid) {
            binding.rlBuy.setVisibility(View.VISIBLE);
            binding.tvPrice.setText(bean.getPrice());
            binding.rlBuy.setOnClickListener(new TeletextDetailActionListener(this, result, 0));
        } else {
            binding.rlBuy.setVisibility(View.GONE);
        }

        List<FocusDataBean.LabelDTO> labels = bean.getLabel();
        // Old labels are removed first so a refresh does not stack them; each new label's listener
        // gets its index i.
        binding.flexLayout.removeAllViews();
        if (labels != null && !labels.isEmpty()) {
            binding.flexLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < labels.size(); i++) {
                TextView label = new TextView(this);
                label.setText(labels.get(i).getLabel_name());
                label.setOnClickListener(new LabelClickListener(i, 1, this, result));
                binding.flexLayout.addView(label);
            }
        } else {
            binding.flexLayout.setVisibility(View.GONE);
        }

        commentStatus = bean.getIs_comment() != null ? bean.getIs_comment() : 0;
        // isCollect and collectNum default to 0 when absent, which gives the grey icon and the
        // bare label.
        isCollect = detail.getIs_collect() != null ? detail.getIs_collect() : 0;
        collectNum = bean.getCollect_num() != null ? bean.getCollect_num() : 0;
        // Example: collectNum 5 reads "收藏5"; 0 reads "收藏".
        getTvCollect().setText(collectNum > 0 ? "收藏" + collectNum : "收藏");
        getTvCollect().setCompoundDrawablesWithIntrinsicBounds(null,
                getDrawable(isCollect == 1 ? R.drawable.collect_red : R.drawable.collect_grey), null, null);
        // The like count and state go to LikeClickListener as mutable Ref holders rather than
        // plain values; each showHead creates new holders and a new listener.
        Ref.IntRef praiseNum = new Ref.IntRef();
        praiseNum.element = bean.getPraise_num() != null ? bean.getPraise_num() : 0;
        Ref.ObjectRef<Integer> isPraise = new Ref.ObjectRef<>();
        isPraise.element = detail.getIs_praise();
        // A count of 0 shows "点赞" instead of the number.
        binding.tvLike.setText(praiseNum.element > 0 ? String.valueOf(praiseNum.element) : "点赞");
        binding.tvLike.setOnClickListener(new LikeClickListener(0, binding.tvLike, this, praiseNum, isPraise));
    }

    /**
     * Posts a follow request for uid; TeletextFollowListener handles the response with the
     * activity.
     */
    public static void followUser(TeletextDetailActivity activity, int uid) {
        EasyHttp.post(activity)
                .api(new UserAttentionApi().setPid(uid))
                .request(new TeletextFollowListener(activity));
    }

    /**
     * Reads only the attention field, so callers set it first: grey "已关注" when following, red "关注"
     * otherwise.
     */
    public static void updateAttentionView(TeletextDetailActivity activity) {
        TextView tvAttention = activity.binding.tvAttention;
        if (activity.attention) {
            tvAttention.setText("已关注");
            tvAttention.setBackgroundResource(R.drawable.bg_attention_grey_4);
            tvAttention.setTextColor(activity.getResources().getColor(R.color.color_999999));
        } else {
            tvAttention.setText("关注");
            tvAttention.setBackgroundResource(R.drawable.bg_attention_4);
            tvAttention.setTextColor(activity.getResources().getColor(R.color.color_deep_red));
        }
    }
}

/*
 * Shows a class's score ranking in a pull-to-refresh list, topped by a header row for the current
 * user's own rank. classInfo comes from the two-argument constructor or, after recreation, from
 * the arguments in onCreate. loadRanks sends one unpaged rank request; its callback fills the
 * header from the response's my entry, fills the adapter, switches the wrapping CommonLayout
 * between loading, content, empty and no-network pages, and closes any active gesture.
 * onViewCreated has to add the header before the first request, since the callback writes into
 * headerView.
 */
package app.course.classes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.SharedHelpers;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter3.ScoreRankAdapter;
import app.databinding.ExerciseHomeworkBinding;
import com.bumptech.glide.Glide;
import app.playback.widget.ErrorPageCallback;
import app.setting.listener.MultiActionClickListener;

import com.business.api.school.ScoreRankApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.ClassBean;
import com.business.bean.ScoreRankBean;
import com.business.module.school.activity.StudyDataListener;
import com.business.school.R;
import com.business.widget.CommonLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;

import java.util.List;

public final class ScoreRankFragment extends AbsMvpFragment implements BaseMvpView {

    public static final int DEFAULT_TYPE = 0;

    public ScoreRankAdapter adapter;
    public ClassBean.ClassInfo classInfo;
    /**
     * Despite its name, this handles the list's refresh and load-more gestures, not item clicks.
     */
    public final OnRefreshLoadMoreListener itemClickListener;
    /**
     * Set as the adapter's item click listener in onViewCreated.
     */
    public final StudyDataListener childClickListener;
    public ExerciseHomeworkBinding binding;
    public CommonLayout commonLayout;
    /**
     * Header row inflated from rv_score_header_item; it shows the user's own rank, name, score and
     * avatar.
     */
    public LinearLayout headerView;

    /**
     * A fragment the system recreates comes through this constructor; onCreate takes classInfo
     * back from the arguments and builds the adapter.
     */
    public ScoreRankFragment() {
        itemClickListener = new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // No page to reset: a refresh reloads the whole ranking and replaces the list.
                ScoreRankFragment.this.loadRanks(true);
            }

            // Load-more only closes the footer here, as the rank request carries no page parameters.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        };
        childClickListener = new StudyDataListener(1);
    }

    /**
     * Builds the adapter from the given activity and saves classInfo in the arguments, so a
     * recreated fragment can rebuild both in onCreate.
     */
    public ScoreRankFragment(Activity activity, ClassBean.ClassInfo classInfo) {
        this();
        adapter = new ScoreRankAdapter(activity);
        this.classInfo = classInfo;
        Bundle arguments = new Bundle();
        arguments.putSerializable("classInfo", classInfo);
        setArguments(arguments);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // adapter is null only after the no-argument constructor, so this branch restores
        // classInfo and builds the adapter from the host activity.
        if (adapter == null) {
            classInfo = (ClassBean.ClassInfo) requireArguments().getSerializable("classInfo");
            adapter = new ScoreRankAdapter(requireActivity());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExerciseHomeworkBinding binding2 = ExerciseHomeworkBinding.inflate(getLayoutInflater(), container);
        binding = binding2;
        CommonLayout wrap = CommonLayout.Wrapper.wrap(binding2.rootLayout, new ErrorPageCallback() {
            @Override
            public void toConnectNet() {
                // The no-network action reloads as a refresh, so a successful retry clears the
                // list before filling it; the other error actions do nothing.
                ScoreRankFragment.this.loadRanks(true);
            }

            @Override
            public void customAction() {
            }

            @Override
            public void toLogin() {
            }

            @Override
            public void toRetry() {
            }
        });
        commonLayout = wrap;
        // The loading page stays until the first response replaces it.
        wrap.showLoading("", false, false, -1);
        return commonLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.refreshLayout.setRefreshHeader(new LoadingHeaderView(getActivity()));
        binding.refreshLayout.setRefreshFooter(new LoadMoreFooterView(getActivity()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(itemClickListener);
        this.adapter.setOnItemClickListener(childClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(this.adapter);
        View headAdapter = binding.listView.addHeaderView(R.layout.rv_score_header_item);
        // The header layout's root must be a LinearLayout, or this cast throws ClassCastException.
        this.headerView = (LinearLayout) headAdapter;
        // null marks the first load, which neither clears the adapter nor ends a gesture.
        loadRanks(null);
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
    }

    /**
     * refresh is null for the first load and true for a refresh or network retry; this class never
     * passes false, yet the callbacks still close a load-more when they get it.
     */
    public final void loadRanks(Boolean refresh) {
        // The request carries only class_id and col_id, with no page or uid; both must be
        // non-null, as intValue unboxes them.
        PostRequest postRequest = EasyHttp.post(this).api(new ScoreRankApi()
                .setClass_id(this.classInfo.getClass_id().intValue())
                .setModel_id(this.classInfo.getCol_id().intValue()));
        postRequest.request(new OnHttpListener<HttpData<ScoreRankBean>>() {

            @Override
            public void onHttpFail(Exception e) {
                ScoreRankFragment fragment = ScoreRankFragment.this;
                // Any failure replaces the list: the no-network page for NetworkException, the
                // generic empty page for the rest, even during a refresh.
                if (e instanceof NetworkException) {
                    fragment.commonLayout.showNoNet("", false, false);
                } else {
                    fragment.commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
                }
                if (Boolean.TRUE.equals(refresh)) {
                    fragment.binding.refreshLayout.finishRefresh();
                } else if (Boolean.FALSE.equals(refresh)) {
                    fragment.binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onHttpSuccess(HttpData<ScoreRankBean> result) {
                ScoreRankFragment scoreRankFragment = ScoreRankFragment.this;
                boolean noRanks = false;
                ScoreRankBean data = result.getData();
                List<ScoreRankBean.RankDetailBean> list = data != null ? data.getList() : null;
                // Here a missing list counts as empty too, so null data or a null list shows the
                // empty page.
                if (list == null || list.isEmpty()) {
                    noRanks = true;
                }
                if (noRanks) {
                    scoreRankFragment.commonLayout.showNoDataWithAction("暂无排名数据信息", "", false, false, "", false, null);
                } else {
                    scoreRankFragment.commonLayout.showContent();
                }
                ScoreRankBean data2 = result.getData();
                if (data2 != null) {
                    ScoreRankBean.MyRankBean my = data2.getMy();
                    // The header is filled only when the response carries my; otherwise it keeps
                    // whatever it showed before.
                    if (my != null) {
                        ((TextView) scoreRankFragment.headerView.findViewById(R.id.tv_rule)).setOnClickListener(new MultiActionClickListener(21, scoreRankFragment));
                        TextView rankText = (TextView) scoreRankFragment.headerView.findViewById(R.id.tv_ranking);
                        TextView nameText = (TextView) scoreRankFragment.headerView.findViewById(R.id.tv_name);
                        TextView scoreText = (TextView) scoreRankFragment.headerView.findViewById(R.id.tv_hour);
                        ImageView avatarImage = (ImageView) scoreRankFragment.headerView.findViewById(R.id.img_profile);
                        FrameLayout avatarFrame = (FrameLayout) scoreRankFragment.headerView.findViewById(R.id.fl_profile);
                        Integer rank_key = my.getRank_key();
                        // Ranks 1 to 3 show a medal as the rank background with no text and a
                        // matching frame round the avatar; for example rank_key 2 gives
                        // silver_medal and bg_silver.
                        if (rank_key != null && rank_key.intValue() == 1) {
                            rankText.setBackgroundResource(R.drawable.gold_medal);
                            rankText.setText("");
                            avatarFrame.setBackgroundResource(R.drawable.bg_golden);
                        } else if (rank_key != null && rank_key.intValue() == 2) {
                            rankText.setBackgroundResource(R.drawable.silver_medal);
                            rankText.setText("");
                            avatarFrame.setBackgroundResource(R.drawable.bg_silver);
                        } else if (rank_key != null && rank_key.intValue() == 3) {
                            rankText.setBackgroundResource(R.drawable.bronze_medal);
                            rankText.setText("");
                            avatarFrame.setBackgroundResource(R.drawable.bg_bronze);
                        } else {
                            // Any other rank shows its number in grey on a transparent background
                            // inside the plain frame: rank_key 7 shows the text 7.
                            rankText.setBackgroundResource(R.color.transparent);
                            // A null rank_key also lands here and shows no number.
                            rankText.setText(rank_key != null ? String.valueOf(rank_key) : "");
                            rankText.setTextColor(scoreRankFragment.getResources().getColor(R.color.color_ADADAD));
                            avatarFrame.setBackgroundResource(R.drawable.bg_oridin_profile);
                        }
                        nameText.setText(my.getName());
                        scoreText.setText(String.valueOf(my.getUser_score()));
                        // Glide shows mine_profile_photo while the image loads and if it fails,
                        // crops the result to a circle and ties the request to this fragment.
                        Glide.with(scoreRankFragment).load(my.getHead_url()).error(R.drawable.mine_profile_photo).placeholder(R.drawable.mine_profile_photo).circleCrop().into(avatarImage);
                    }
                }
                // Only a refresh empties the adapter; the first load appends to whatever the
                // adapter holds.
                if (Boolean.TRUE.equals(refresh)) {
                    scoreRankFragment.adapter.clearItems();
                }
                ScoreRankBean data3 = result.getData();
                if (data3 != null) {
                    List<ScoreRankBean.RankDetailBean> items = data3.getList();
                    if (items != null) {
                        scoreRankFragment.adapter.appendItems(items);
                    }
                }
                ScoreRankBean data4 = result.getData();
                // A missing total counts as 0, which marks the list as having no more data.
                Integer total = data4 != null ? data4.getTotal() : null;
                // more pages remain while the server total exceeds the loaded items
                if ((total == null ? 0 : total.intValue()) > scoreRankFragment.adapter.getDataSize()) {
                    // With total 50 and 20 rows in the adapter, load-more stays on, yet a pull-up
                    // only closes the footer, since onLoadMore sends no request.
                    scoreRankFragment.binding.refreshLayout.setNoMoreData(false);
                } else {
                    scoreRankFragment.binding.refreshLayout.setNoMoreData(true);
                }
                // Only refresh and load-more started a gesture to close; the first load has none.
                if (Boolean.TRUE.equals(refresh)) {
                    scoreRankFragment.binding.refreshLayout.finishRefresh();
                } else if (Boolean.FALSE.equals(refresh)) {
                    scoreRankFragment.binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public final void initActions(View view) {
    }

    @Override
    public final MvpPresenter createPresenter(Context context) {
        return SharedHelpers.newPresenter(context, "context", context);
    }
}

/*
 * Shows a paged list of class submission data; the request, the adapter and the row-click target
 * all depend on an integer type. The four-argument constructor stores type, classInfo and examInfo
 * in the arguments, and onCreate rebuilds the adapters from them when only the no-argument
 * constructor ran. onCreateView fills binding, and onViewCreated wires the refresh layout, picks
 * the adapter and starts the first load. Each loadData call sends one paged POST, chosen by type
 * and, for types 1 and 2, by which tab button is selected. Pull-to-refresh and load-more both move
 * pageIndex and call loadData.
 */
package app.course.classes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.SharedHelpers;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBindings;

import app.adapter3.ExerciseHomeworkAdapter;
import app.adapter3.StudyReportAdapter;
import app.adapter3.SubmitDataListAdapter;
import app.databinding.SwitchableRootBinding;
import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;
import app.listener2.RecyclerAdapter;
import app.setting.listener.MultiActionClickListener;
import app.setting.listener.MultiClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.business.api.school.SubmitExamByExamDataApi;
import com.business.api.school.SubmitExamByExamRankDataApi;
import com.business.api.school.SubmitExamByScoreDataApi;
import com.business.api.school.SubmitHomeWorkDataApi;
import com.business.api.school.SubmitQuestionnaireDataApi;
import com.business.api.school.SubmitReportByTaskDataApi;
import com.business.api.school.SubmitReportByUserDataApi;
import com.business.api.school.SubmitTestDataApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.bean.ClassBean;
import com.business.bean.ExamineListBean;
import com.business.module.school.activity.ClickDispatcher;
import com.business.school.R;
import com.business.widget.CommonLayout;
import com.business.widget.recycleView.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.request.HttpRequest;
import com.hjq.http.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 提交数据列表 Fragment
 * */
public final class ExamineHostFragment extends AbsMvpFragment implements BaseMvpView{
    /**
     * Type 0 is the homework branch: loadData posts the homework data request and onViewCreated
     * shows listAdapter.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * Shown for types 0, 6 and 14, and for type 1 while textTwo is selected. The click listener
     * reads its rows as StudyDataDetailBean.
     */
    public SubmitDataListAdapter listAdapter;
    /**
     * Shown for type 2 while textOne is selected.
     */
    public StudyReportAdapter groupAdapter;
    /**
     * Built in the constructor or onCreate from type, then replaced in onViewCreated for types 1,
     * 2 and 3 by a variant built from 11, 12 or 13. The click listener reads its rows as
     * ExamineInfo.
     */
    public ExerciseHomeworkAdapter rankAdapter;
    /**
     * Set only in onCreateView. Every method that reads it throws an uninitialized-property error
     * while it is null, so loadData for types 1 and 2 and refreshAdapter must not run before the
     * view exists.
     */
    public SwitchableRootBinding binding;

    /**
     * One-based page number sent with every request. onRefresh sets it back to 1 and onLoadMore
     * increments it before loading, so two load-mores after a refresh ask for page 3.
     */
    public int pageIndex;
    /**
     * Fixed at 15 rows per page for every request type.
     */
    public final int pageSize;
    /**
     * Selects the request, the adapter and the click target. The code handles 0, 1, 2, 3, 6 and
     * 14, and loadData sends nothing for any other value.
     */
    public int type;

    /**
     * One instance is attached to all three adapters in onViewCreated.
     */
    public SubmitItemClickListener itemClickListener;
    /**
     * Built once in the no-argument constructor, which the four-argument constructor also runs, so
     * both creation paths get it.
     */
    public final OnRefreshLoadMoreListener refreshListener;
    public ClassBean.ClassInfo classInfo;
    /**
     * Replaced by an empty ExamineInfo when null is passed to the four-argument constructor. Only
     * the type 6 request reads it, for paper_id.
     */
    public ExamineListBean.ExamineInfo examInfo;



    /**
     * A fragment the system recreates comes through this constructor; onCreate takes type,
     * classInfo and examInfo back from the arguments and builds the adapters and the item listener.
     */
    public ExamineHostFragment() {
        super();

        this.pageIndex = 1;
        this.pageSize = 15;

        // Both callbacks load with the current pageIndex. The Boolean is forwarded to the response
        // callback: TRUE for a refresh, FALSE for an extra page.
        OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");

                ExamineHostFragment fragment = ExamineHostFragment.this;
                // Incremented before the request, so the page asked for is the one after the last
                // page requested.
                fragment.pageIndex++;
                fragment.loadData(Boolean.FALSE);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");

                ExamineHostFragment fragment = ExamineHostFragment.this;
                // Reset first so the refresh requests the first page again.
                fragment.pageIndex = 1;
                fragment.loadData(Boolean.TRUE);
            }
        };

        this.refreshListener = refreshListener;
    }

    public ExamineHostFragment(Activity activity, ClassBean.ClassInfo classInfo, ExamineListBean.ExamineInfo examInfo, int type) {
        // Runs the no-argument constructor first, so the paging fields and refreshListener are set
        // before anything here.
        this();

        Intrinsics.checkNotNullParameter(activity, "activity");

        this.listAdapter = new SubmitDataListAdapter(activity, type);
        this.groupAdapter = new StudyReportAdapter(activity);
        this.rankAdapter = new ExerciseHomeworkAdapter(activity, type);
        ExamineListBean.ExamineInfo info;
        // Swapping null for an empty instance keeps examInfo non-null on this path, so the type 6
        // request can call getPaper_id on it.
        if (examInfo == null) {
            info = new ExamineListBean.ExamineInfo();
        } else {
            info = examInfo;
        }

        this.type = type;
        this.classInfo = classInfo;
        this.examInfo = info;

        this.itemClickListener = new SubmitItemClickListener(type, classInfo, this, activity);
        // Stores the substituted info rather than the raw parameter, so a restored fragment also
        // gets a non-null examInfo.
        Bundle arguments = new Bundle();
        arguments.putSerializable("classInfo", classInfo);
        arguments.putSerializable("examineInfo", info);
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listAdapter is null here only when the no-argument constructor ran, which is the signal
        // to restore from the arguments. requireArguments throws if no arguments were set.
        if (this.listAdapter == null) {
            this.type = requireArguments().getInt("type");
            this.classInfo = (ClassBean.ClassInfo) requireArguments().getSerializable("classInfo");
            this.examInfo = (ExamineListBean.ExamineInfo) requireArguments().getSerializable("examineInfo");
            this.listAdapter = new SubmitDataListAdapter(requireActivity(), type);
            this.groupAdapter = new StudyReportAdapter(requireActivity());
            this.rankAdapter = new ExerciseHomeworkAdapter(requireActivity(), type);
            this.itemClickListener = new SubmitItemClickListener(type, classInfo, this, requireActivity());
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initActions(View view) {

    }

    @Override
    public MvpPresenter createPresenter(Context context) {
        // The presenter is built by a shared helper from the given context.
        return SharedHelpers.newPresenter(context, "context", context);
    }

    /**
     * refresh is null for the first load from onViewCreated, TRUE from pull-to-refresh and FALSE
     * from load-more. It is only forwarded to the response callback.
     */
    public final void loadData(Boolean refresh) {
        // 获取所有数据
        ClassBean.ClassInfo classInfo = this.classInfo;
        int pageSize = this.pageSize;
        int type = this.type;

        // Every branch sends pageIndex, pageSize and class_id, and sends col_id as model_id. A
        // null class_id or col_id throws before the request is built.
        if (type == 0) {
            PostRequest postRequest = EasyHttp.post(this);
            SubmitHomeWorkDataApi dataApi = new SubmitHomeWorkDataApi();
            dataApi.setPage(pageIndex).setPageSize(pageSize);
            Number classNumber = classInfo.getClass_id();
            Intrinsics.checkNotNullExpressionValue(classNumber, "getClass_id(...)");
            dataApi.setClass_id(classNumber.intValue());
            Number colNumber = classInfo.getCol_id();
            Intrinsics.checkNotNullExpressionValue(colNumber, "getCol_id(...)");
            dataApi.setModel_id(colNumber.intValue());
            HttpRequest<?> httpRequest = postRequest.api(dataApi);

            StudyDataRequestCallback callback = new StudyDataRequestCallback(this, refresh);
            httpRequest.request(callback);
        } else if (type == 1) {
            // For type 1, the tab decides the request: with textTwo selected it asks for data by
            // score, otherwise by exam. Each choice has its own callback.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            boolean selected = ((Button) binding.textTwo).isSelected();
            if (selected) {
                PostRequest postRequest = EasyHttp.post(this);
                SubmitExamByScoreDataApi dataApi = new SubmitExamByScoreDataApi();
                dataApi.setPage(pageIndex).setPageSize(pageSize);
                Number classNumber = classInfo.getClass_id();
                Intrinsics.checkNotNullExpressionValue(classNumber, "getClass_id(...)");
                dataApi.setClass_id(classNumber.intValue());
                Number colNumber = classInfo.getCol_id();
                Intrinsics.checkNotNullExpressionValue(colNumber, "getCol_id(...)");
                dataApi.setModel_id(colNumber.intValue());
                HttpRequest<?> httpRequest = postRequest.api(dataApi);

                StudyDataListener callback = new StudyDataListener(this, refresh);
                httpRequest.request(callback);
            } else {
                PostRequest postRequest = EasyHttp.post(this);
                SubmitExamByExamDataApi dataApi = new SubmitExamByExamDataApi();
                dataApi.setPage(pageIndex).setPageSize(pageSize);
                Number classNumber = classInfo.getClass_id();
                Intrinsics.checkNotNullExpressionValue(classNumber, "getClass_id(...)");
                dataApi.setClass_id(classNumber.intValue());
                Number colNumber = classInfo.getCol_id();
                Intrinsics.checkNotNullExpressionValue(colNumber, "getCol_id(...)");
                dataApi.setModel_id(colNumber.intValue());
                HttpRequest<?> httpRequest = postRequest.api(dataApi);

                ExamineListListener callback = new ExamineListListener(this, refresh);
                httpRequest.request(callback);
            }
        } else if (type == 6) {
            // For type 6 the request also carries the exam's paper_id and asks for sorting by
            // user_score. It does not depend on any tab.
            PostRequest postRequest = EasyHttp.post(this);
            SubmitExamByExamRankDataApi dataApi = new SubmitExamByExamRankDataApi();
            dataApi.setPage(pageIndex).setPageSize(pageSize);
            Number classNumber = classInfo.getClass_id();
            Intrinsics.checkNotNullExpressionValue(classNumber, "getClass_id(...)");
            dataApi.setClass_id(classNumber.intValue());
            Number modelNumber = classInfo.getCol_id();
            Intrinsics.checkNotNullExpressionValue(modelNumber, "getCol_id(...)");
            dataApi.setModel_id(modelNumber.intValue());
            Number paperNumber = examInfo.getPaper_id();
            Intrinsics.checkNotNullExpressionValue(paperNumber, "getPaper_id(...)");
            dataApi.setPaper_id(paperNumber.intValue());
            dataApi.setSort("user_score");
            HttpRequest<?> httpRequest = postRequest.api(dataApi);

            StudyDataRequestListener callback = new StudyDataRequestListener(this, refresh);
            httpRequest.request(callback);
        } else if (type == 2) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // For type 2, textTwo selected asks for reports by task, otherwise reports by user.
            boolean selected = ((Button) binding.textTwo).isSelected();
            if (selected) {
                PostRequest postRequest = EasyHttp.post(this);
                SubmitReportByTaskDataApi dataApi = new SubmitReportByTaskDataApi();
                dataApi.setPage(pageIndex).setPageSize(pageSize);
                Number classNumber = classInfo.getClass_id();
                Intrinsics.checkNotNullExpressionValue(classNumber, "getClass_id(...)");
                dataApi.setClass_id(classNumber.intValue());
                Number colNumber = classInfo.getCol_id();
                Intrinsics.checkNotNullExpressionValue(colNumber, "getCol_id(...)");
                dataApi.setModel_id(colNumber.intValue());
                HttpRequest<?> httpRequest = postRequest.api(dataApi);

                ReportByTaskDataListener callback = new ReportByTaskDataListener(this, refresh);
                httpRequest.request(callback);
            } else {
                PostRequest postRequest = EasyHttp.post(this);
                SubmitReportByUserDataApi dataApi = new SubmitReportByUserDataApi();
                dataApi.setPage(pageIndex).setPageSize(pageSize);
                Number classNumber = classInfo.getClass_id();
                Intrinsics.checkNotNullExpressionValue(classNumber, "getClass_id(...)");
                dataApi.setClass_id(classNumber.intValue());
                Number colNumber = classInfo.getCol_id();
                Intrinsics.checkNotNullExpressionValue(colNumber, "getCol_id(...)");
                dataApi.setModel_id(colNumber.intValue());
                HttpRequest<?> httpRequest = postRequest.api(dataApi);

                ReportByUserDataListener callback = new ReportByUserDataListener(this, refresh);
                httpRequest.request(callback);
            }
        } else if (type == 3) {
            // Type 3 uses the questionnaire request with the same paging and class fields.
            PostRequest postRequest = EasyHttp.post(this);
            SubmitQuestionnaireDataApi dataApi = new SubmitQuestionnaireDataApi();
            dataApi.setPage(pageIndex).setPageSize(pageSize);
            Number classNumber = classInfo.getClass_id();
            Intrinsics.checkNotNullExpressionValue(classNumber, "getClass_id(...)");
            dataApi.setClass_id(classNumber.intValue());
            Number colNumber = classInfo.getCol_id();
            Intrinsics.checkNotNullExpressionValue(colNumber, "getCol_id(...)");
            dataApi.setModel_id(colNumber.intValue());
            HttpRequest<?> httpRequest = postRequest.api(dataApi);

            CommentResultCallback callback = new CommentResultCallback(this, refresh);
            httpRequest.request(callback);
        } else if (type == 14) {
            // Type 14 uses the test data request. Like types 0, 3 and 6, it does not read binding,
            // so it would not throw before the view exists.
            PostRequest postRequest = EasyHttp.post(this);
            SubmitTestDataApi dataApi = new SubmitTestDataApi();
            dataApi.setPage(pageIndex).setPageSize(pageSize);
            Number classNumber = classInfo.getClass_id();
            Intrinsics.checkNotNullExpressionValue(classNumber, "getClass_id(...)");
            dataApi.setClass_id(classNumber.intValue());
            Number colNumber = classInfo.getCol_id();
            Intrinsics.checkNotNullExpressionValue(colNumber, "getCol_id(...)");
            dataApi.setModel_id(colNumber.intValue());
            HttpRequest<?> httpRequest = postRequest.api(dataApi);

            StudyListListener callback = new StudyListListener(this, refresh);
            httpRequest.request(callback);
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the container for layout parameters but does not attach the view, as a
        // fragment's view must not be attached here.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_school_submit_data, container, false);


        // Each required child is looked up in turn, and id always holds the last one tried. On the
        // first missing child, control falls through to the exception, which names that child.
        int id = R.id.comment_place;
        CommonLayout commentLayout = ViewBindings.findChildViewById(view, id);
        if (commentLayout != null) {
            id = R.id.rl_rank_by;
            RelativeLayout rankByLayout = ViewBindings.findChildViewById(view, id);
            if (rankByLayout != null) {
                id = R.id.rl_refresh;
                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                if (refreshLayout != null) {
                    id = R.id.rv_status_list;
                    WrapRecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = R.id.tv_by_exam;
                        Button btn1 = ViewBindings.findChildViewById(view, id);
                        if (btn1 != null) {
                            id = R.id.tv_by_score;
                            Button btn2 = ViewBindings.findChildViewById(view, id);
                            if (btn2 != null) {
                                // Later code reads these children through binding by type: the
                                // CommonLayout as viewOne, the RelativeLayout as containerTwo, the
                                // SmartRefreshLayout as containerThree and the list as dataObject.
                                binding = new SwitchableRootBinding((LinearLayout) view, commentLayout, rankByLayout, refreshLayout, recyclerView, btn1, btn2, 1);
                                LinearLayout root = (LinearLayout) view;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed. The message names that view's resource entry.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    /**
     * Re-points the list after a tab change for types 1 and 2 only. Other types keep whatever
     * adapter is set.
     */
    public final void refreshAdapter() {

        int type = this.type;

        // Type 1 with textTwo selected shows listAdapter and returns before the shared fallback
        // below.
        if (type == 1) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            boolean selected = ((Button) binding.textTwo).isSelected();
            if (selected) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                WrapRecyclerView wrapRecyclerView = (WrapRecyclerView) binding.dataObject;
                wrapRecyclerView.setAdapter(this.listAdapter);
                return;
            }

        }

        // Type 2 with textOne selected shows groupAdapter and returns.
        if (type == 2) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            boolean selected = ((Button) binding.textOne).isSelected();
            if (selected) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                WrapRecyclerView wrapRecyclerView = (WrapRecyclerView) binding.dataObject;
                wrapRecyclerView.setAdapter(this.groupAdapter);
                return;
            }



        }

        // Reached for type 1 or 2 only when its button above was not selected, so the rank adapter
        // is shown.
        if ((type == 1) || (type == 2)) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            WrapRecyclerView wrapRecyclerView = (WrapRecyclerView) binding.dataObject;
            wrapRecyclerView.setAdapter(this.rankAdapter);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        int type = this.type;
        // These replacements run before the item listener is attached below, so the new
        // rankAdapter is the one that gets it. It also replaces the one built in the constructor
        // or onCreate.
        if (type == 1) {
            rankAdapter = new ExerciseHomeworkAdapter(this.getActivity(), 11);
        } else if (type == 2) {
            rankAdapter = new ExerciseHomeworkAdapter(this.getActivity(), 12);
        } else if (type == 3) {
            rankAdapter = new ExerciseHomeworkAdapter(this.getActivity(), 13);
        }

        // binding was filled by onCreateView, which the fragment runs before this method.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // 设置刷新头部和底部
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) binding.containerThree;
        refreshLayout.setRefreshHeader(new LoadingHeaderView(this.getActivity()));
        refreshLayout = (SmartRefreshLayout) binding.containerThree;
        refreshLayout.setRefreshFooter(new LoadMoreFooterView(this.getActivity()));
        refreshLayout = (SmartRefreshLayout) binding.containerThree;
        // Pull-down and load-more both route through refreshListener to loadData.
        refreshLayout.setOnRefreshLoadMoreListener(this.refreshListener);

        // 设置适配器的点击监听
        RecyclerAdapter listAdapter = this.listAdapter;
        // All three adapters share one click listener, which picks the adapter to read by type and
        // selected tab.
        listAdapter.setOnItemClickListener(this.itemClickListener);
        RecyclerAdapter groupAdapter = this.groupAdapter;
        groupAdapter.setOnItemClickListener(this.itemClickListener);
        rankAdapter.setOnItemClickListener(this.itemClickListener);


        WrapRecyclerView recyclerView = (WrapRecyclerView) this.binding.dataObject;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));

        // 按排名显示
        ((Button) binding.textTwo).setSelected(true);
        ((Button) binding.textOne).setSelected(false);

        // 设置评论
        ((CommonLayout) binding.viewOne).setVisibility(View.VISIBLE);
        // The comment area is shown in its loading state before the first request goes out.
        CommonLayout commentPlace = (CommonLayout) binding.viewOne;
        Intrinsics.checkNotNullExpressionValue(commentPlace, "commentPlace");
        commentPlace.showLoading("", false, false, -1);

        // 设置列表
        if (type == 0) {
            ((WrapRecyclerView) this.binding.dataObject).setAdapter(this.listAdapter);
        }

        if (type == 14) {
            ((WrapRecyclerView) binding.dataObject).setAdapter(this.listAdapter);
        }

        if (type == 1) {
            ((RelativeLayout) binding.containerTwo).setVisibility(View.VISIBLE);
            // textTwo was selected just above, so on first show type 1 always takes listAdapter
            // here and type 2 below always takes rankAdapter.
            if (((Button) binding.textTwo).isSelected()) {
                ((WrapRecyclerView) binding.dataObject).setAdapter(this.listAdapter);
            } else {
                ((WrapRecyclerView) binding.dataObject).setAdapter(this.rankAdapter);
            }
        }

        // Type 2 relabels the buttons as by task (textTwo) and by learner (textOne), matching the
        // two requests it chooses between in loadData.
        if (type == 2) {
            ((RelativeLayout) binding.containerTwo).setVisibility(View.VISIBLE);
            ((Button) binding.textTwo).setText("按任务划分");
            ((Button) binding.textOne).setText("按学员划分");
            if (((Button) binding.textTwo).isSelected()) {
                ((WrapRecyclerView) binding.dataObject).setAdapter(this.rankAdapter);
            } else {
                ((WrapRecyclerView) binding.dataObject).setAdapter(this.groupAdapter);
            }
        }

        // Type 3 shows rankAdapter, the variant built from 13 above.
        if (type == 3) {
            ((WrapRecyclerView) binding.dataObject).setAdapter(this.rankAdapter);
        }

        if (type == 6) {
            ((WrapRecyclerView) binding.dataObject).setAdapter(this.listAdapter);
        }

        // The first load passes null as the refresh flag and uses pageIndex as it stands, which is
        // 1 for a newly built fragment.
        this.loadData(null);

        // 设置按钮的监听
        ((Button) binding.textTwo).setOnClickListener(new MultiClickListener(23, this));
        ((Button) binding.textOne).setOnClickListener(new MultiActionClickListener(22, this));
        ((Button) binding.textTwo).setOnClickListener(new ClickDispatcher(15, this));
    }

}

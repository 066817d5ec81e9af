/*
 * Shows course search results for a keyword as a paged list, 15 rows per page, fetched with
 * RecommendApi using the keyword as the course title. Nothing loads when the view is created. A
 * load starts when a SearchMessage is delivered, when the list is pulled or scrolled for more, or
 * when the no-network page's retry is used. Each SearchMessage stores the new keyword, resets the
 * page counter to 1, reloads with refresh true and passes the keyword to the adapter. The counter
 * is shared by the listeners and loadData and is stepped back when a load-more fails.
 */
package app.expert.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.PersonBinding;

import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;

import app.playback.widget.ErrorPageCallback;

import app.webview.CourseSearchAdapter;

import app.dispatch.CallbackDispatcher;

import app.event.SearchMessage;

import com.business.api.find.RecommendApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.FocusDataBean;
import com.business.bean.FocusDataInfo;
import com.business.school.R;
import com.business.widget.CommonLayout;
import com.business.widget.recycleView.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SearchResultFragment extends AbsMvpFragment implements BaseMvpView {
   public PersonBinding binding;
   public CourseSearchAdapter adapter;
   /**
    * Starts empty, so a load made before any SearchMessage sends an empty title.
    */
   public String keyWord = "";
   public int page = 1;
   public final int pageSize = 15;
   public CommonLayout commonLayout;

   @Override
   public MvpPresenter createPresenter(Context context) {
      return new BasePresenter(context);
   }

   @Override
   public void initViews(View view, Bundle saveInstanceState) {
   }

   @Override
   public void initActions(View view) {
   }

   @Override
   public void initData(Bundle savedInstanceState) {
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      BaseBundle arguments = getArguments();
      if (arguments != null) {
         arguments.getInt("categoryId", 0);
      }

      ((SmartRefreshLayout) binding.titleBar).setRefreshHeader(new LoadingHeaderView(requireActivity()));
      ((SmartRefreshLayout) binding.titleBar).setRefreshFooter(new LoadMoreFooterView(requireActivity()));
      ((SmartRefreshLayout) binding.titleBar).setOnRefreshLoadMoreListener(refreshListener);

      // The adapter exists only from here on, and loadData, its callbacks and onMessageEvent use
      // it without a null check, so they must run after the view is created.
      adapter = new CourseSearchAdapter(requireContext());
      adapter.setOnItemClickListener(itemListener);
      ((WrapRecyclerView) binding.listLayout).setLayoutManager(new LinearLayoutManager(requireActivity()));
      ((WrapRecyclerView) binding.listLayout).setAdapter(adapter);
   }

   @Override
   public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      binding = PersonBinding.inflate(getLayoutInflater(), container);
      commonLayout = CommonLayout.Wrapper.wrap(binding.getContentLayout(), new ErrorPageCallback() {
         @Override
         public void toConnectNet() {
            // The retry restarts from page 1 before the list is cleared and refilled.
            page = 1;
            loadData(true);
         }

         @Override
         public void toLogin() {
         }

         @Override
         public void customAction() {
         }

         @Override
         public void toRetry() {
         }
      });
      // The loading page uses its own placeholder layout and stays until a reply or failure
      // replaces it.
      commonLayout.showLoading("", false, false, R.layout.layout_place_focus_loading);
      return commonLayout;
   }

   /**
    * Every caller here passes true or false, never null, so each reply or failure ends either the
    * refresh or the load-more animation.
    */
   public void loadData(final Boolean refresh) {
      List<Integer> times = new ArrayList<>();
      times.add(1);
      times.add(2);
      times.add(3);
      times.add(4);

      final RecommendApi recommendApi = new RecommendApi()
          .setPage(page)
          .setPageSize(pageSize)
          .setCou_title(keyWord);
      EasyHttp.post(requireActivity())
          .api(recommendApi)
          .request(new OnHttpListener<HttpData<FocusDataInfo>>() {
             @Override
             public void onHttpSuccess(HttpData<FocusDataInfo> result) {
                FocusDataInfo listData = result != null ? result.getData() : null;
                boolean isEmpty = listData != null && listData.getList() != null && listData.getList().isEmpty();
                // The row count is read before a refresh clears the list. For example, a load-more
                // that returns an empty list while 30 rows show keeps the content page, while the
                // same empty reply on a refresh shows the no-data page.
                if (isEmpty && (Boolean.TRUE.equals(refresh) || adapter.getDataSize() == 0)) {
                   commonLayout.showNoDataWithAction("抱歉，没有找到相关搜索结果\n我们会努力完善好内容", "", false, false, "", false, null);
                } else {
                   commonLayout.showContent();
                }
                // On refresh the old rows are cleared even when the no-data page was just chosen,
                // so the next content shown starts from an empty list.
                if (Boolean.TRUE.equals(refresh)) {
                   adapter.clearItems();
                }

                if (result != null) {
                   FocusDataInfo listData1 = result.getData();
                   if (listData1 != null) {
                      final List<FocusDataBean> mList = listData1.getList();
                      if (mList != null) {
                         adapter.appendItems(mList);
                      }
                   }
                }

                final Integer totalValue = (result != null && result.getData() != null) ? result.getData().getTotal() : null;
                final int total = totalValue == null ? 0 : totalValue;
                final int dataSize = adapter.getDataSize();
                // For example, a total of 20 gives 15 rows after page 1, so load-more stays open;
                // page 2 adds 5 for 20 rows and the footer reports no more data. A missing total
                // counts as 0 and stops paging.
                if (total > (dataSize)) {
                   ((SmartRefreshLayout) binding.titleBar).setNoMoreData(false);
                } else {
                   ((SmartRefreshLayout) binding.titleBar).setNoMoreData(true);
                }
                if (Boolean.TRUE.equals(refresh)) {
                   ((SmartRefreshLayout) binding.titleBar).finishRefresh();
                } else if (Boolean.FALSE.equals(refresh)) {
                   ((SmartRefreshLayout) binding.titleBar).finishLoadMore();
                }
             }

             @Override
             public void onHttpFail(Exception e) {
                // Only NetworkException shows the no-network page. Any other failure shows the
                // no-data page, unless a load-more fails while rows are shown.
                boolean isNoNet = e instanceof NetworkException;
                if (isNoNet) {
                   commonLayout.showNoNet("", false, false);
                } else if (!Boolean.FALSE.equals(refresh) || adapter.getDataSize() == 0) {
                   commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
                }
                if (Boolean.TRUE.equals(refresh)) {
                   ((SmartRefreshLayout) binding.titleBar).finishRefresh();
                } else if (Boolean.FALSE.equals(refresh)) {
                   // Undoes the increment from onLoadMore so the failed page is requested again on
                   // the next load-more.
                   page = page - 1;
                   ((SmartRefreshLayout) binding.titleBar).finishLoadMore();
                }
             }
          });
   }
   public final OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
         // page is raised first because loadData reads it into the request.
         page = page + 1;
         loadData(false);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
         page = 1;
         loadData(true);
      }
   };
   /**
    * Created at construction with this fragment, so it exists when onViewCreated sets it on the
    * adapter.
    */
   public final CallbackDispatcher itemListener = new CallbackDispatcher(3, this);

   /**
    * ThreadMode.MAIN delivers the event on the main thread, so the field and adapter updates below
    * run on the UI thread.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onMessageEvent(SearchMessage searchMessage) {
      String keyWrodEvent = searchMessage.keyWord;
      keyWord = keyWrodEvent;
      page = 1;
      loadData(true);
      // The keyword is set on the adapter after the request is started, and notifyDataSetChanged
      // rebinds the rows already shown after the change.
      adapter.keyword = keyWord;
      adapter.notifyDataSetChanged();
   }
}

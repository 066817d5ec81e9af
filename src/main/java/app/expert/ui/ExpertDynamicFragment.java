/*
 * Shows one expert's entries as a paged list, 15 rows per page, fetched from DynamicApi.
 * onCreateView wraps the layout in a CommonLayout that shows a loading page and builds the
 * adapter. onViewCreated then wires the refresh header, footer and list, and starts the first
 * load. loadData takes a three-way flag: null for the first load, true for pull-to-refresh or the
 * no-network retry, false for load-more. That flag picks the page state shown and the refresh
 * animation finished, while the shared page counter is moved by the listeners before each request.
 */
package app.expert.ui;

import android.content.Context;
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

import app.listener.ItemCallbackDispatcher;

import app.playback.widget.ErrorPageCallback;

import app.webview.ExpertDynamicAdapter;

import com.business.api.expert.DynamicApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.ExpertDynamicBean;
import com.business.widget.CommonLayout;
import com.business.widget.recycleView.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public final class ExpertDynamicFragment extends AbsMvpFragment implements BaseMvpView {
   public PersonBinding binding;
   public CommonLayout commonLayout;
   /**
    * The page to request next, counting from 1; raised before a load-more and reset to 1 on
    * refresh.
    */
   public int page = 1;
   public final int pageSize = 15;
   /**
    * Sent with every request; the no-argument constructor leaves it at 0.
    */
   public int expertId;
   public ExpertDynamicAdapter adapter;

   public ExpertDynamicFragment() {

   }

   public ExpertDynamicFragment(int expertId) {
      super();
      this.expertId = expertId;
   }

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

      ((SmartRefreshLayout) binding.titleBar).setRefreshHeader(new LoadingHeaderView(requireActivity()));
      ((SmartRefreshLayout) binding.titleBar).setRefreshFooter(new LoadMoreFooterView(requireActivity()));
      ((SmartRefreshLayout) binding.titleBar).setOnRefreshLoadMoreListener(refreshListener);

      // The adapter is built in onCreateView, which the framework runs before this method, so it
      // is normally set by now.
      if (adapter != null) {
         adapter.setOnItemClickListener(itemListener);
      }

      ((WrapRecyclerView) binding.listLayout).setLayoutManager(new LinearLayoutManager(requireActivity()));

      ((WrapRecyclerView) binding.listLayout).setAdapter(adapter);
      // null marks the first load: on failure it shows the no-network page, and on either outcome
      // it finishes neither the refresh nor the load-more animation.
      loadData(null);
   }

   @Override
   public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      binding = PersonBinding.inflate(getLayoutInflater(), container);
      // The retry on the no-network page reloads with refresh true and reuses the current page
      // number, which a failed first load leaves at 1.
      commonLayout = CommonLayout.Wrapper.wrap(binding.getContentLayout(), new ErrorPageCallback() {
         @Override
         public void toConnectNet() {
            loadData(true);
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
      // The loading page stays until loadData's callback swaps in content, the no-data page or the
      // no-network page.
      commonLayout.showLoading("", false, false, -1);

      adapter = new ExpertDynamicAdapter(requireContext());
      // Each new view starts from the first page with a fresh, empty adapter.
      page = 1;
      return commonLayout;
   }

   public void loadData(final Boolean refresh) {
      EasyHttp.post(requireActivity())
          .api(new DynamicApi()
              .setPage(page)
              .setPageSize(pageSize)
              .setExpertId(expertId))
          .request(new OnHttpListener<HttpData<ExpertDynamicBean>>() {
             @Override
             public void onHttpSuccess(HttpData<ExpertDynamicBean> result) {
                ExpertDynamicBean listData = result.getData();
                // This uses the same empty test as search: only a present, empty list outside
                // load-more shows the no-data page.
                boolean isEmpty = listData != null && listData.getList() != null && listData.getList().isEmpty();

                // An empty list on the first load or on a refresh shows the no-data page; an empty
                // list from a load-more falls to the else branch and appends nothing.
                if (isEmpty && !Boolean.FALSE.equals(refresh)) {
                   commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
                } else {
                   commonLayout.showContent();
                   // Rows are dropped only once a refresh reply arrives, so the old list stays
                   // visible while the request runs.
                   if (Boolean.TRUE.equals(refresh)) {
                      if (adapter != null) {
                         adapter.clearItems();
                      }
                   }

                   ExpertDynamicBean listData1 = result.getData();
                   if (listData1 != null) {
                      List<ExpertDynamicBean.DynamicDetailBean> mList = listData1.getList();
                      if (mList != null && adapter != null) {
                         adapter.appendItems(mList);
                      }
                   }
                }

                final Integer totalValue = (result.getData() != null) ? result.getData().getTotal() : null;
                final int total = totalValue == null ? 0 : totalValue;
                final int dataSize = (adapter != null) ? adapter.getDataSize() : 0;
                // Compares the server's total with the rows now held: a total of 40 gives 15, 30,
                // then 40 rows over three pages, so load-more stays open twice and then reports no
                // more data. A missing total counts as 0 and ends paging.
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
                // A failed first load shows the no-network page, whose retry reloads; a failed
                // refresh or load-more keeps the layout state and only runs its branch.
                if (Boolean.TRUE.equals(refresh)) {
                   ((SmartRefreshLayout) binding.titleBar).finishRefresh();
                } else if (Boolean.FALSE.equals(refresh)) {
                   // Undoes the increment onLoadMore made, so the next load-more asks for the same
                   // page again.
                   page = page - 1;
                   ((SmartRefreshLayout) binding.titleBar).finishLoadMore();
                } else {
                   commonLayout.showNoNet("", false, false);
                }
             }
          });
   }
   public final OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
         // The counter moves first because loadData reads page when it builds the API call.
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
    * Built at construction with this fragment, so it exists when onViewCreated sets it on the
    * adapter.
    */
   public final ItemCallbackDispatcher itemListener = new ItemCallbackDispatcher(3, this);
}

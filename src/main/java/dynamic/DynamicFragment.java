/*
 * Lists one user's dynamics a page at a time in a pull-to-refresh list. onCreateView builds the
 * views inside a CommonLayout that first shows a loading page. onViewCreated wires the refresh
 * layout, the item clicks and the list, then starts the first load. loadData posts the page
 * request for uid and the current page; its callbacks pick the content, empty or no-network page
 * and end the refresh or load-more animation through finishLoading. The page field is shared
 * state: refresh and the no-network retry set it to 1, load-more raises it, and a failed load-more
 * lowers it.
 */
package dynamic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.DynamicListAdapter;

import app.databinding.PersonBinding;
import app.expert.ActionCallbacks;
import app.listener2.LoadMoreFooterView;
import app.listener2.LoadingHeaderView;
import app.playback.widget.ErrorPageCallback;

import com.business.api.mine.DynamicApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.DynamicBean;
import com.business.widget.CommonLayout;
import com.business.widget.recycleView.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Paged list of one user's dynamics (comments on courses). A tap opens the dynamic's detail
 * screen through ActionCallbacks kind 8.
 */
public final class DynamicFragment extends AbsMvpFragment implements BaseMvpView {
   public PersonBinding binding;
   public CommonLayout commonLayout;
   public int page = 1;
   public final int pageSize = 15;
   /** The user whose dynamics are listed; also written onto the course info of a tapped item. */
   public int uid;
   public DynamicListAdapter adapter;

   /**
    * Used when the system recreates the fragment; uid then keeps its default 0.
    */
   public DynamicFragment() {
   }

   public DynamicFragment(int uid) {
      super();
      this.uid = uid;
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
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // Inflated here, but the root returned is commonLayout, which wraps the binding's content
      // layout.
      binding = PersonBinding.inflate(getLayoutInflater(), container);
      commonLayout = CommonLayout.Wrapper.wrap(binding.getContentLayout(), new ErrorPageCallback() {
         @Override
         public void toConnectNet() {
            // Retrying from the no-network page reloads page 1 as a refresh, which replaces the
            // list.
            page = 1;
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
      // The loading page stays until the first response picks the content, empty or no-network
      // page.
      commonLayout.showLoading("", false, false, -1);
      // Created here so it exists before onViewCreated registers the click callback and sets it on
      // the list.
      adapter = new DynamicListAdapter(requireContext());
      return commonLayout;
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // titleBar is the binding field that holds the SmartRefreshLayout; the same cast is repeated
      // wherever the refresh layout is needed.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) binding.titleBar;
      refreshLayout.setRefreshHeader(new LoadingHeaderView(requireActivity()));
      refreshLayout.setRefreshFooter(new LoadMoreFooterView(requireActivity()));
      refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
      adapter.setOnItemClickListener(new ActionCallbacks(8, this));
      ((WrapRecyclerView) binding.listLayout).setLayoutManager(new LinearLayoutManager(requireActivity()));
      ((WrapRecyclerView) binding.listLayout).setAdapter(adapter);
      // First load: null means no refresh animation is running, so finishLoading leaves both
      // alone.
      loadData(null);
   }

   /** refresh: null for the first load, true for a pull-to-refresh, false for load-more. */
   public void loadData(final Boolean refresh) {
      EasyHttp.post(requireActivity())
          .api(new DynamicApi().setPage(page).setPageSize(pageSize).setUid(uid))
          .request(new OnHttpListener<HttpData<DynamicBean>>() {
             @Override
             public void onHttpSuccess(HttpData<DynamicBean> result) {
                DynamicBean data = result != null ? result.getData() : null;
                List<DynamicBean.DynamicDetailBean> list = data != null ? data.getList() : null;
                // The empty page appears only for an empty first page; an empty later page leaves
                // the list showing, and a null list still shows the content.
                if (list != null && list.isEmpty() && page == 1) {
                   commonLayout.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
                } else {
                   commonLayout.showContent();
                   // Only a refresh clears before appending; load-more and the first load add to
                   // what is already there.
                   if (Boolean.TRUE.equals(refresh)) {
                      adapter.clearItems();
                   }
                   if (list != null) {
                      adapter.appendItems(list);
                   }
                }
                Integer totalValue = data != null ? data.getTotal() : null;
                int total = totalValue == null ? 0 : totalValue;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) binding.titleBar;
                // Paging ends once the adapter holds the total: with a total of 20, page 1 brings
                // 15 (15 < 20, more to load) and page 2 brings 5 (20 <= 20, no more); a missing
                // total counts as 0.
                refreshLayout.setNoMoreData(total <= adapter.getDataSize());
                finishLoading(refresh);
             }

             @Override
             public void onHttpFail(Exception e) {
                // A failed load-more steps page back, so the next pull asks for the same page
                // again; a failed refresh keeps the current list.
                if (Boolean.FALSE.equals(refresh)) page = page - 1;
                // A failed first load shows the no-network page, whose retry reloads.
                if (refresh == null) commonLayout.showNoNet("", false, false);
                finishLoading(refresh);
             }
          });
   }

   private void finishLoading(Boolean refresh) {
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) binding.titleBar;
      // The first load passes null and started neither animation.
      if (Boolean.TRUE.equals(refresh)) {
         refreshLayout.finishRefresh();
      } else if (Boolean.FALSE.equals(refresh)) {
         refreshLayout.finishLoadMore();
      }
   }

   /**
    * Built when the fragment is constructed, so it is ready by the time onViewCreated registers
    * it.
    */
   public final OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
         page = page + 1;
         loadData(false);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
         page = 1;
         loadData(true);
      }
   };
}

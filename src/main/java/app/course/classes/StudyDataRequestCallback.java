/*
 * Handles the reply to a paged study-data request made by ExamineHostFragment, and updates that
 * fragment's list adapter, SmartRefreshLayout and CommonLayout state view. The refresh flag given
 * at construction picks the finish call: true ends a pull-to-refresh, false ends a load-more, and
 * null runs neither. On success, a refresh first clears the adapter and the returned page is then
 * appended. The server total is compared with the adapter size to decide whether more pages
 * remain, and an empty adapter swaps the list for a no-data view. On failure, only the state
 * view's message changes: network errors get one message and all other errors get another.
 */
package app.course.classes;

import android.view.View;
import com.business.base.net.HttpData;
import com.business.bean.StudyDataBean;
import com.business.widget.CommonLayout;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.databinding.SwitchableRootBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class StudyDataRequestCallback implements OnHttpListener<HttpData<StudyDataBean>> {
   /**
    * A nullable Boolean, so there are three cases: true means a refresh, false means a load-more,
    * and null means neither finish call runs.
    */
   public final Boolean refresh;
   /**
    * The fragment must have its binding set before either callback arrives. Otherwise Kotlin's
    * uninitialized-property exception is thrown.
    */
   public final ExamineHostFragment holder;

   @Override
   public final void onHttpFail(Exception e) {
      // A failure changes only the state view's message. Adapter contents and view visibility stay
      // as they were.
      if (e instanceof NetworkException) {
         SwitchableRootBinding binding = this.holder.binding;
         if (binding != null) {
            CommonLayout layout = (CommonLayout)binding.viewOne;
            Intrinsics.checkNotNullExpressionValue(layout, "commentPlace");
            layout.showNoNet("", false, false);
         } else {
            // throwUninitializedPropertyAccessException always throws, so the following throw null
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      } else {
         SwitchableRootBinding binding = this.holder.binding;
         if (binding != null) {
            CommonLayout layout = (CommonLayout)binding.viewOne;
            Intrinsics.checkNotNullExpressionValue(layout, "commentPlace");
            layout.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      }

      // areEqual compares the boxed flag without unboxing it, so a null flag matches neither
      // branch and no exception is thrown.
      if (Intrinsics.areEqual(this.refresh, true)) {
         SwitchableRootBinding binding = this.holder.binding;
         if (binding != null) {
            ((SmartRefreshLayout)binding.containerThree).finishRefresh();
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      } else if (Intrinsics.areEqual(this.refresh, false)) {
         SwitchableRootBinding binding = this.holder.binding;
         if (binding != null) {
            ((SmartRefreshLayout)binding.containerThree).finishLoadMore();
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      }
   }

   @Override
   public final void onHttpSuccess(HttpData<StudyDataBean> response) {
      HttpData result = (HttpData)response;
      Intrinsics.checkNotNullParameter(result, "result");
      // A refresh replaces the list, while a load-more keeps the existing items and adds the new
      // page after them.
      if (Intrinsics.areEqual(this.refresh, true)) {
         this.holder.listAdapter.clearItems();
      }

      // If the data or its list is null, nothing is appended, but the finish, paging and
      // empty-state steps below still run.
      StudyDataBean bean = (StudyDataBean)result.getData();
      if (bean != null) {
         List<StudyDataBean.StudyDataDetailBean> list = bean.getList();
         if (list != null) {
            this.holder.listAdapter.appendItems(list);
         }
      }

      bean = (StudyDataBean)result.getData();
      Integer total;
      if (bean != null) {
         total = bean.getTotal();
      } else {
         total = null;
      }

      // A missing total counts as 0. The check below then always sets no-more-data.
      int value;
      if (total == null) {
         value = 0;
      } else {
         value = total;
      }

      if (Intrinsics.areEqual(this.refresh, true)) {
         ((SmartRefreshLayout)this.holder.binding.containerThree).finishRefresh();
      } else if (Intrinsics.areEqual(this.refresh, false)) {
         ((SmartRefreshLayout)this.holder.binding.containerThree).finishLoadMore();
      }

      // Paging is judged against everything the adapter now holds. For example, total 25 with 20
      // loaded means more pages remain, while total 20 with 20 loaded ends paging.
      if (value > this.holder.listAdapter.getDataSize()) {
         SwitchableRootBinding binding = this.holder.binding;
         if (binding != null) {
            ((SmartRefreshLayout)binding.containerThree).setNoMoreData(false);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      } else {
         SwitchableRootBinding binding = this.holder.binding;
         if (binding != null) {
            ((SmartRefreshLayout)binding.containerThree).setNoMoreData(true);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      }

      // value is reused here as an empty flag: 1 when dataList is null or empty, 0 otherwise.
      Collection data = this.holder.listAdapter.dataList;
      if (data != null && !data.isEmpty()) {
         value = 0;
      } else {
         value = 1;
      }

      SwitchableRootBinding binding;
      // With no rows, the list is hidden and the state view is shown with a no-data message.
      if (value != 0) {
         binding = this.holder.binding;
         if (binding != null) {
            ((SmartRefreshLayout)binding.containerThree).setVisibility(View.GONE);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding = this.holder.binding;
         if (binding != null) {
            ((CommonLayout)binding.viewOne).setVisibility(View.VISIBLE);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding = this.holder.binding;
         if (binding != null) {
            CommonLayout layout = (CommonLayout)binding.viewOne;
            Intrinsics.checkNotNullExpressionValue(layout, "commentPlace");
            layout.showNoDataWithAction("暂无数据", "", false, false, "", false, null);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      } else {
         // With rows, the list is shown and the state view is hidden.
         binding = this.holder.binding;
         if (binding != null) {
            ((SmartRefreshLayout)binding.containerThree).setVisibility(View.VISIBLE);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding = this.holder.binding;
         if (binding != null) {
            ((CommonLayout)binding.viewOne).setVisibility(View.GONE);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      }

   }

   /**
    * The fragment and flag are fixed for this one request, so each request needs its own instance.
    */
   public StudyDataRequestCallback(ExamineHostFragment fragment, Boolean refresh) {
      this.refresh = refresh;
      this.holder = fragment;
   }
}

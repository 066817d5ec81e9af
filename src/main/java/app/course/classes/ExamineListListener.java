/*
 * Handles one response of an examine-list request for ExamineHostFragment, updating that
 * fragment's rankAdapter and binding. refresh is TRUE for a pull-to-refresh, FALSE for load-more
 * and null otherwise; it decides whether old items are cleared and which SmartRefreshLayout
 * indicator stops. On success, items are appended, the no-more-data flag follows the server total,
 * and either the list (containerThree) or the placeholder (viewOne) is shown. A failure writes a
 * no-network or empty message into the placeholder.
 */
package app.course.classes;

import android.view.View;
import app.adapter3.ExerciseHomeworkAdapter;
import app.databinding.SwitchableRootBinding;
import com.business.base.net.HttpData;
import com.business.bean.ExamineListBean;
import com.business.widget.CommonLayout;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

/**
 * Each instance serves a single request, because refresh is fixed when it is built.
 */
public final class ExamineListListener implements OnHttpListener<HttpData<ExamineListBean>> {
    /**
     * The fragment whose binding and rankAdapter are read and changed. Its binding must be set
     * before a response arrives, or UninitializedPropertyAccessException names binding.
     */
    public final ExamineHostFragment holder;
    /**
     * null matches neither TRUE nor FALSE, so such a response clears nothing and stops no
     * indicator.
     */
    public final Boolean refresh;

    @Override
    public final void onHttpFail(Exception e) {
        // A failure changes only what the placeholder shows; the visibility of the list and the
        // placeholder is left as it was.
        if (e instanceof NetworkException) {
            SwitchableRootBinding binding = this.holder.binding;
            if (binding != null) {
                CommonLayout commentPlace = (CommonLayout) binding.viewOne;
                Intrinsics.checkNotNullExpressionValue(commentPlace, "commentPlace");
                commentPlace.showNoNet("", false, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            SwitchableRootBinding binding2 = this.holder.binding;
            if (binding2 != null) {
                CommonLayout commentPlace2 = (CommonLayout) binding2.viewOne;
                Intrinsics.checkNotNullExpressionValue(commentPlace2, "commentPlace");
                commentPlace2.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Stops the indicator that matches the request kind; for null neither is touched.
        Boolean bool = Boolean.TRUE;
        Boolean refreshMode = this.refresh;
        if (Intrinsics.areEqual(refreshMode, bool)) {
            SwitchableRootBinding binding3 = this.holder.binding;
            if (binding3 != null) {
                ((SmartRefreshLayout) binding3.containerThree).finishRefresh();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (Intrinsics.areEqual(refreshMode, Boolean.FALSE)) {
            SwitchableRootBinding binding4 = this.holder.binding;
            if (binding4 != null) {
                ((SmartRefreshLayout) binding4.containerThree).finishLoadMore();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public final void onHttpSuccess(HttpData<ExamineListBean> result) {
        List<ExamineListBean.ExamineInfo> list;
        HttpData httpData = (HttpData) result;
        Intrinsics.checkNotNullParameter(httpData, "result");
        // Old items are dropped only after a refresh succeeds, so a failed refresh keeps them.
        if (Intrinsics.areEqual(this.refresh, Boolean.TRUE)) {
            this.holder.rankAdapter.clearItems();
        }
        ExerciseHomeworkAdapter rankListAdapter = this.holder.rankAdapter;
        ExamineListBean examineListBean2 = (ExamineListBean) httpData.getData();
        // A null body or list appends nothing, and the total check below still runs.
        if (!(examineListBean2 == null || (list = examineListBean2.getList()) == null)) {
            rankListAdapter.appendItems(list);
        }
        ExamineListBean examineListBean3 = (ExamineListBean) httpData.getData();
        Integer total;
        if (examineListBean3 != null) {
            total = examineListBean3.getTotal();
        } else {
            total = null;
        }
        if (total == null) {
            total = 0;
        }
        // Compares the server total with all items held. Example with total 25: after two pages of
        // 10 the adapter holds 20, so load-more stays on; at 25 no more data is set. A missing
        // total counts as 0 and ends paging.
        if (total.intValue() > this.holder.rankAdapter.getDataSize()) {
            SwitchableRootBinding binding = this.holder.binding;
            if (binding != null) {
                ((SmartRefreshLayout) binding.containerThree).setNoMoreData(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            SwitchableRootBinding binding2 = this.holder.binding;
            if (binding2 != null) {
                ((SmartRefreshLayout) binding2.containerThree).setNoMoreData(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // binding was dereferenced in the branch above, which throws if it is null, so it is read
        // directly here. The indicator stops before the views are swapped.
        if (Intrinsics.areEqual(this.refresh, Boolean.TRUE)) {
            ((SmartRefreshLayout) this.holder.binding.containerThree).finishRefresh();
        } else if (Intrinsics.areEqual(this.refresh, Boolean.FALSE)) {
            ((SmartRefreshLayout) this.holder.binding.containerThree).finishLoadMore();
        }
        Collection collection = this.holder.rankAdapter.dataList;
        // The empty test covers all accumulated items, so an empty later page leaves earlier rows
        // visible. When empty, the list is hidden, the placeholder is shown, and it gets the
        // no-data text.
        if (collection == null || collection.isEmpty()) {
            SwitchableRootBinding binding3 = this.holder.binding;
            if (binding3 != null) {
                ((SmartRefreshLayout) binding3.containerThree).setVisibility(View.GONE);
                SwitchableRootBinding binding4 = this.holder.binding;
                if (binding4 != null) {
                    ((CommonLayout) binding4.viewOne).setVisibility(View.VISIBLE);
                    SwitchableRootBinding binding5 = this.holder.binding;
                    if (binding5 != null) {
                        CommonLayout commentPlace = (CommonLayout) binding5.viewOne;
                        Intrinsics.checkNotNullExpressionValue(commentPlace, "commentPlace");
                        commentPlace.showNoDataWithAction("暂无数据", "", false, false, "", false, null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Non-empty result: the list is shown and the placeholder hidden, which undoes an earlier
        // empty state.
        SwitchableRootBinding binding6 = this.holder.binding;
        if (binding6 != null) {
            ((SmartRefreshLayout) binding6.containerThree).setVisibility(View.VISIBLE);
            SwitchableRootBinding binding7 = this.holder.binding;
            if (binding7 != null) {
                ((CommonLayout) binding7.viewOne).setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public ExamineListListener(ExamineHostFragment examineHostFragment, Boolean refresh) {
        this.holder = examineHostFragment;
        this.refresh = refresh;
    }
}

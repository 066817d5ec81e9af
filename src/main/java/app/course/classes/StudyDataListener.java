/*
 * Handles one response of a study-data list request for ExamineHostFragment, filling its
 * listAdapter and updating its binding. refresh tells a pull-to-refresh (TRUE) from a load-more
 * (FALSE), and null means neither. It controls whether earlier rows are cleared and which
 * SmartRefreshLayout indicator is finished. On success, rows are appended, paging is switched on
 * or off from the server total, and either the list (containerThree) or the placeholder (viewOne)
 * becomes visible. On failure, the placeholder gets a no-network or empty message.
 */
package app.course.classes;

import android.view.View;
import app.adapter3.SubmitDataListAdapter;
import app.databinding.SwitchableRootBinding;
import com.business.base.net.HttpData;
import com.business.bean.StudyDataBean;
import com.business.widget.CommonLayout;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

/**
 * One instance per request: refresh is fixed in the constructor.
 */
public final class StudyDataListener implements OnHttpListener<HttpData<StudyDataBean>> {
    /**
     * Source of binding and listAdapter. binding must already exist when a response arrives,
     * otherwise UninitializedPropertyAccessException names it.
     */
    public final ExamineHostFragment holder;
    /**
     * With null, no rows are cleared and no indicator is finished.
     */
    public final Boolean refresh;

    @Override
    public final void onHttpFail(Exception exc) {
        // Only the placeholder's content changes here; no visibility is switched, whatever is
        // currently shown.
        if (exc instanceof NetworkException) {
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
        // Finishes the indicator for this request kind; null finishes neither.
        Boolean bool = Boolean.TRUE;
        Boolean refresh = this.refresh;
        if (Intrinsics.areEqual(refresh, bool)) {
            SwitchableRootBinding binding3 = this.holder.binding;
            if (binding3 != null) {
                ((SmartRefreshLayout) binding3.containerThree).finishRefresh();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (Intrinsics.areEqual(refresh, Boolean.FALSE)) {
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
    public final void onHttpSuccess(HttpData<StudyDataBean> result) {
        List<StudyDataBean.StudyDataDetailBean> list;
        HttpData httpData = (HttpData) result;
        Intrinsics.checkNotNullParameter(httpData, "result");
        // Clearing waits for a successful refresh, so earlier rows survive a failed one.
        if (Intrinsics.areEqual(this.refresh, Boolean.TRUE)) {
            this.holder.listAdapter.clearItems();
        }
        SubmitDataListAdapter studyListAdapter = this.holder.listAdapter;
        StudyDataBean studyDataBean2 = (StudyDataBean) httpData.getData();
        // With a null body or list nothing is appended, but paging and visibility are still
        // updated.
        if (!(studyDataBean2 == null || (list = studyDataBean2.getList()) == null)) {
            studyListAdapter.appendItems(list);
        }
        StudyDataBean studyDataBean3 = (StudyDataBean) httpData.getData();
        Integer total;
        if (studyDataBean3 != null) {
            total = studyDataBean3.getTotal();
        } else {
            total = null;
        }
        if (total == null) {
            total = 0;
        }
        // The total is compared with every row now held. Example with total 12: a first page of 10
        // leaves load-more on; after the second page brings 12 rows, no more data is set. A null
        // total becomes 0 and stops paging.
        if (total.intValue() > this.holder.listAdapter.getDataSize()) {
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
        // binding was already used in the branch above, which throws when it is null, so it is
        // read without a check. The indicator finishes before the views are swapped.
        if (Intrinsics.areEqual(this.refresh, Boolean.TRUE)) {
            ((SmartRefreshLayout) this.holder.binding.containerThree).finishRefresh();
        } else if (Intrinsics.areEqual(this.refresh, Boolean.FALSE)) {
            ((SmartRefreshLayout) this.holder.binding.containerThree).finishLoadMore();
        }
        Collection collection = this.holder.listAdapter.dataList;
        // Emptiness is judged on the accumulated items, so an empty later page keeps earlier rows
        // shown. If empty, the list becomes GONE, the placeholder becomes VISIBLE, and it shows
        // the no-data text.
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
        // With rows present, the list becomes visible and the placeholder is hidden, reversing any
        // earlier empty state.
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

    /**
     * refresh is stored as passed; only TRUE or FALSE trigger clearing or finishing.
     */
    public StudyDataListener(ExamineHostFragment examineHostFragment, Boolean refresh) {
        this.holder = examineHostFragment;
        this.refresh = refresh;
    }
}

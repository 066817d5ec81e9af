/*
 * Fills ExamineHostFragment's study list from one page of server data and switches between the
 * list and the empty or error page. On success it may clear the adapter, then appends the page and
 * sets the no-more-data flag by comparing the reported total with the adapter's size. It then
 * shows either the refresh layout or the no-data layout. On failure it shows the no-network or
 * generic empty page, and both paths end by stopping the refresh or load-more animation that
 * matches the request.
 */
package app.course.classes;

import android.view.View;

import app.databinding.SwitchableRootBinding;
import app.listener2.DataListAdapter;

import com.business.base.net.HttpData;
import com.business.bean.StudyDataBean;
import com.business.widget.CommonLayout;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles one page of study data for ExamineHostFragment. refresh has three states: TRUE clears the
 * list before appending and FALSE marks a load-more. On failure a null refresh skips both finish
 * calls.
 */
public final class StudyListListener implements OnHttpListener<HttpData<StudyDataBean>> {
    /**
     * This field can be null, so it is compared with Intrinsics.areEqual; unboxing it directly
     * would throw for a null value.
     */
    public final Boolean refresh;
    public final ExamineHostFragment fragment;

    @Override
    public final void onHttpSuccess(HttpData<StudyDataBean> result) {
        // The result is cast to a raw HttpData and null-checked, so a null result throws before
        // any UI change.
        HttpData httpData = (HttpData) result;
        Intrinsics.checkNotNullParameter(httpData, "result");
        Boolean refreshMode = this.refresh;
        boolean refresh = Intrinsics.areEqual(refreshMode, Boolean.TRUE);
        ExamineHostFragment fragment = this.fragment;
        DataListAdapter dataListAdapter;
        DataListAdapter dataListAdapter2;
        SwitchableRootBinding switchableRootBinding;
        // Clearing happens before the append so that a refresh replaces the list. A null or FALSE
        // refresh keeps the existing rows and adds the new page after them.
        if (refresh) {
            dataListAdapter2 = fragment.listAdapter;
            dataListAdapter2.clearItems();
        }
        // A null data object or a null list appends nothing, but the rest of the method still
        // runs.
        StudyDataBean studyDataBean = (StudyDataBean) httpData.getData();
        if (studyDataBean != null) {
            List<StudyDataBean.StudyDataDetailBean> list = studyDataBean.getList();
            if (list != null) {
                dataListAdapter = fragment.listAdapter;
                dataListAdapter.appendItems(list);
            }
        }
        StudyDataBean studyDataBean1 = (StudyDataBean) httpData.getData();
        Integer total = null;
        boolean isEmpty = true;
        if (studyDataBean1 != null) {
            total = studyDataBean1.getTotal();
        }
        // A missing total counts as 0, which always marks no more data.
        int total1 = total == null ? 0 : total.intValue();
        DataListAdapter dataListAdapter1 = fragment.listAdapter;
        int dataSize = dataListAdapter1.getDataSize();
        // The adapter size is read after the append, so it counts every page loaded so far.
        // Example: a total of 40 with 30 rows gives 40 > 30 and keeps load-more enabled; 40 rows
        // or more sets no more data.
        if (total1 > dataSize) {
            switchableRootBinding = fragment.binding;
            if (switchableRootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SmartRefreshLayout) switchableRootBinding.containerThree).setNoMoreData(false);
        } else {
            switchableRootBinding = fragment.binding;
            if (switchableRootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SmartRefreshLayout) switchableRootBinding.containerThree).setNoMoreData(true);
        }
        // Emptiness is judged on the adapter's whole dataList, not on this page alone, so an empty
        // load-more page after earlier rows still shows the list.
        dataListAdapter = fragment.listAdapter;
        Collection items = dataListAdapter.dataList;
        // A null or empty item collection leaves isEmpty true, which shows the no-data layout instead
        // of the list.
        if (items != null && !items.isEmpty()) {
            isEmpty = false;
        }
        // The two branches mirror each other: exactly one of containerThree and viewOne ends up
        // visible.
        if (isEmpty) {
            switchableRootBinding = fragment.binding;
            if (switchableRootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SmartRefreshLayout) switchableRootBinding.containerThree).setVisibility(View.GONE);
            switchableRootBinding = fragment.binding;
            if (switchableRootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((CommonLayout) switchableRootBinding.viewOne).setVisibility(View.VISIBLE);
            // The no-data message is drawn into viewOne, the same layout that was just made
            // visible.
            switchableRootBinding = fragment.binding;
            if (switchableRootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonLayout commentPlace = (CommonLayout) switchableRootBinding.viewOne;
            Intrinsics.checkNotNullExpressionValue(commentPlace, "commentPlace");
            commentPlace.showNoDataWithAction("暂无数据", "", false, false, "", false, null);
        } else {
            switchableRootBinding = fragment.binding;
            if (switchableRootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SmartRefreshLayout) switchableRootBinding.containerThree).setVisibility(View.VISIBLE);
            switchableRootBinding = fragment.binding;
            if (switchableRootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((CommonLayout) switchableRootBinding.viewOne).setVisibility(View.GONE);
        }
        // A null refresh calls neither finish method.
        if (Intrinsics.areEqual(refreshMode, Boolean.TRUE)) {
            switchableRootBinding = fragment.binding;
            if (switchableRootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SmartRefreshLayout) switchableRootBinding.containerThree).finishRefresh();
        } else if (Intrinsics.areEqual(refreshMode, Boolean.FALSE)) {
            switchableRootBinding = fragment.binding;
            if (switchableRootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SmartRefreshLayout) switchableRootBinding.containerThree).finishLoadMore();
        }
    }

    @Override
    public final void onHttpFail(Exception exception) {
        // Any NetworkException, subclasses included, selects the no-network page, and every other
        // failure shows the generic empty page. Unlike the success path, these calls don't change
        // the visibility of containerThree or viewOne.
        boolean noNetwork = exception instanceof NetworkException;
        ExamineHostFragment fragment = this.fragment;
        if (noNetwork) {
            SwitchableRootBinding switchableRootBinding = fragment.binding;
            if (switchableRootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonLayout commentPlace = (CommonLayout) switchableRootBinding.viewOne;
            Intrinsics.checkNotNullExpressionValue(commentPlace, "commentPlace");
            commentPlace.showNoNet("", false, false);
        } else {
            SwitchableRootBinding switchableRootBinding = fragment.binding;
            if (switchableRootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonLayout commentPlace = (CommonLayout) switchableRootBinding.viewOne;
            Intrinsics.checkNotNullExpressionValue(commentPlace, "commentPlace");
            commentPlace.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
        }
        // The matching animation is stopped after a failure too, so the refresh layout leaves its
        // refreshing or loading state.
        Boolean refreshMode = this.refresh;
        if (Intrinsics.areEqual(refreshMode, Boolean.TRUE)) {
            SwitchableRootBinding switchableRootBinding = fragment.binding;
            if (switchableRootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SmartRefreshLayout) switchableRootBinding.containerThree).finishRefresh();
        } else if (Intrinsics.areEqual(refreshMode, Boolean.FALSE)) {
            SwitchableRootBinding switchableRootBinding = fragment.binding;
            if (switchableRootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SmartRefreshLayout) switchableRootBinding.containerThree).finishLoadMore();
        }
    }

    public StudyListListener(ExamineHostFragment fragment, Boolean refresh) {
        this.refresh = refresh;
        this.fragment = fragment;
    }
}

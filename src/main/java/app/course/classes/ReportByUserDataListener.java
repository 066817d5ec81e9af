/*
 * Applies one page of StudyDataBean results to an ExamineHostFragment's groupAdapter and to its
 * switchable root layout. The refresh flag sets the mode: TRUE empties the adapter first and ends
 * a pull-to-refresh, FALSE only appends and ends a load-more, and null appends and ends neither.
 * Once a response succeeds, containerThree shows when the adapter has items and viewOne shows when
 * it has none. The host's binding is fetched at every use and must exist before the callback runs.
 */
package app.course.classes;

import android.view.View;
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

public final class ReportByUserDataListener implements OnHttpListener<HttpData<StudyDataBean>> {
    /**
     * The fragment that owns binding and groupAdapter; both are read and changed here.
     */
    public final ExamineHostFragment host;
    /**
     * May be TRUE, FALSE or null; Intrinsics.areEqual treats null as equal to neither.
     */
    public final Boolean refresh;

    public ReportByUserDataListener(ExamineHostFragment exercisesHostFragment, Boolean refresh) {
        this.refresh = refresh;
        this.host = exercisesHostFragment;
    }

    @Override
    public final void onHttpFail(Exception exc) {
        // Every failure puts a state page in viewOne. Network errors get the no-net page; anything
        // else gets the generic no-data page, with all defaults.
        boolean isNetworkError = exc instanceof NetworkException;
        ExamineHostFragment exercisesHostFragment = this.host;
        if (isNetworkError) {
            SwitchableRootBinding switchableRootBinding = exercisesHostFragment.binding;
            if (switchableRootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonLayout commonLayout = (CommonLayout) switchableRootBinding.viewOne;
            Intrinsics.checkNotNullExpressionValue(commonLayout, "commentPlace");
            commonLayout.showNoNet("", false, false);
        } else {
            SwitchableRootBinding switchableRootBinding2 = exercisesHostFragment.binding;
            if (switchableRootBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonLayout commonLayout2 = (CommonLayout) switchableRootBinding2.viewOne;
            Intrinsics.checkNotNullExpressionValue(commonLayout2, "commentPlace");
            commonLayout2.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
        }
        // TRUE ends the refresh and returns at once. FALSE ends the load-more. null touches
        // neither, and viewOne and containerThree keep their visibility.
        Boolean trueValue = Boolean.TRUE;
        Boolean refreshState = this.refresh;
        if (Intrinsics.areEqual(refreshState, trueValue)) {
            SwitchableRootBinding switchableRootBinding3 = exercisesHostFragment.binding;
            if (switchableRootBinding3 != null) {
                ((SmartRefreshLayout) switchableRootBinding3.containerThree).finishRefresh();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        if (Intrinsics.areEqual(refreshState, Boolean.FALSE)) {
            SwitchableRootBinding switchableRootBinding4 = exercisesHostFragment.binding;
            if (switchableRootBinding4 != null) {
                ((SmartRefreshLayout) switchableRootBinding4.containerThree).finishLoadMore();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public final void onHttpSuccess(HttpData<StudyDataBean> obj) {
        HttpData data = (HttpData) obj;
        Intrinsics.checkNotNullParameter(data, "result");
        Boolean refreshState = this.refresh;
        Boolean trueValue = Boolean.TRUE;
        ExamineHostFragment exercisesHostFragment = this.host;
        if (Intrinsics.areEqual(refreshState, trueValue)) {
            // The adapter is emptied before the new items go in, so a refresh shows only this
            // page.
            exercisesHostFragment.groupAdapter.clearItems();
        }
        StudyDataBean studyDataBean = (StudyDataBean) data.getData();
        // A null bean or list adds nothing, but the total and visibility steps still run; on a
        // refresh this leaves an empty adapter and shows the empty page.
        if (studyDataBean != null) {
            List<StudyDataBean.StudyDataDetailBean> list = studyDataBean.getList();
            if (list != null) {
                exercisesHostFragment.groupAdapter.appendItems(list);
            }
        }
        StudyDataBean studyDataBean2 = (StudyDataBean) data.getData();
        // A null total is treated as 0. For total 20 with 15 items loaded, 20 > 15 keeps load-more
        // enabled; for total 15 with 15 loaded, loading stops.
        Integer total = studyDataBean2 != null ? studyDataBean2.getTotal() : null;
        if ((total == null ? 0 : total.intValue()) > exercisesHostFragment.groupAdapter.getDataSize()) {
            SwitchableRootBinding switchableRootBinding = exercisesHostFragment.binding;
            if (switchableRootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SmartRefreshLayout) switchableRootBinding.containerThree).setNoMoreData(false);
        } else {
            SwitchableRootBinding switchableRootBinding2 = exercisesHostFragment.binding;
            if (switchableRootBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SmartRefreshLayout) switchableRootBinding2.containerThree).setNoMoreData(true);
        }
        // Runs after the no-more-data flag is set; a first load with null refresh finishes
        // nothing.
        if (Intrinsics.areEqual(refreshState, trueValue)) {
            ((SmartRefreshLayout) exercisesHostFragment.binding.containerThree).finishRefresh();
        } else if (Intrinsics.areEqual(refreshState, Boolean.FALSE)) {
            ((SmartRefreshLayout) exercisesHostFragment.binding.containerThree).finishLoadMore();
        }
        // The check covers everything in groupAdapter, so a later empty page does not hide items
        // already loaded.
        Collection collection = exercisesHostFragment.groupAdapter.dataList;
        if (collection == null || collection.isEmpty()) {
            // 8 and 0 are View.GONE and View.VISIBLE. The list is hidden and viewOne is shown with
            // its own message; the other arguments keep their defaults.
            SwitchableRootBinding switchableRootBinding3 = exercisesHostFragment.binding;
            if (switchableRootBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SmartRefreshLayout) switchableRootBinding3.containerThree).setVisibility(View.GONE);
            SwitchableRootBinding switchableRootBinding4 = exercisesHostFragment.binding;
            if (switchableRootBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((CommonLayout) switchableRootBinding4.viewOne).setVisibility(View.VISIBLE);
            SwitchableRootBinding switchableRootBinding5 = exercisesHostFragment.binding;
            if (switchableRootBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonLayout commonLayout = (CommonLayout) switchableRootBinding5.viewOne;
            Intrinsics.checkNotNullExpressionValue(commonLayout, "commentPlace");
            commonLayout.showNoDataWithAction("暂无提交汇报总数据", "", false, false, "", false, null);
            return;
        }
        // Any items: the list becomes visible and viewOne is hidden, reversing an earlier empty
        // state.
        SwitchableRootBinding switchableRootBinding6 = exercisesHostFragment.binding;
        if (switchableRootBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SmartRefreshLayout) switchableRootBinding6.containerThree).setVisibility(View.VISIBLE);
        SwitchableRootBinding switchableRootBinding7 = exercisesHostFragment.binding;
        if (switchableRootBinding7 != null) {
            ((CommonLayout) switchableRootBinding7.viewOne).setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}

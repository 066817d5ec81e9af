/*
 * Handles one paged list response on behalf of the host fragment, keeping all list state in the
 * owner's rank adapter and binding. This object only remembers the owner and the mode flag. On
 * success it empties the adapter (on refresh only), appends the new page, ends the pending refresh
 * or load-more animation, and sets the no-more-data flag. It then shows either the list container
 * or the empty view. On failure it shows a no-network or empty page and ends the pending
 * animation.
 */
package app.course.classes;

import android.view.View;

import com.business.base.net.HttpData;
import com.business.bean.ExamineListBean;
import com.business.widget.CommonLayout;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Collection;

/**
 * Handles the rank list response for ExamineHostFragment. `isRefresh` is true for a refresh, false
 * for loading more, and null otherwise.
 */
public final class CommentResultCallback implements OnHttpListener<HttpData<ExamineListBean>> {

    public final ExamineHostFragment owner;
    public final Boolean isRefresh;

    public CommentResultCallback(ExamineHostFragment owner, Boolean isRefresh) {
        this.owner = owner;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onHttpSuccess(HttpData<ExamineListBean> result) {
        // Clearing happens before the append, so a refresh replaces the list while load-more adds
        // the page after the existing items.
        if (Boolean.TRUE.equals(isRefresh)) {
            owner.rankAdapter.clearItems();
        }
        if (result.getData() != null && result.getData().getList() != null) {
            owner.rankAdapter.appendItems(result.getData().getList());
        }

        // A null mode means no refresh or load-more gesture is in progress, so neither animation
        // is finished.
        if (Boolean.TRUE.equals(isRefresh)) {
            ((SmartRefreshLayout) owner.binding.containerThree).finishRefresh();
        } else if (Boolean.FALSE.equals(isRefresh)) {
            ((SmartRefreshLayout) owner.binding.containerThree).finishLoadMore();
        }

        // Example: a total of 40 with 30 items held keeps load-more on. A total of 30 with 30
        // items, or a missing total read as 0, turns it off.
        int total = (result.getData() != null && result.getData().getTotal() != null) ? result.getData().getTotal() : 0;
        if (total > owner.rankAdapter.getDataSize()) {
            ((SmartRefreshLayout) owner.binding.containerThree).setNoMoreData(false);
        } else {
            ((SmartRefreshLayout) owner.binding.containerThree).setNoMoreData(true);
        }

        // Emptiness is judged on the adapter's whole list after the append, so an empty load-more
        // page still leaves earlier items on screen.
        Collection<?> items = owner.rankAdapter.dataList;
        boolean isNodata = (items == null || items.isEmpty());

        if (isNodata) {
            owner.binding.containerThree.setVisibility(View.GONE);
            owner.binding.viewOne.setVisibility(View.VISIBLE);
            ((CommonLayout) owner.binding.viewOne).showNoDataWithAction("暂无数据", "", false, false, "", false, null);
        } else {
            owner.binding.containerThree.setVisibility(View.VISIBLE);
            owner.binding.viewOne.setVisibility(View.GONE);
        }

    }

    @Override
    public void onHttpFail(Exception e) {
        if (e instanceof NetworkException) {
            ((CommonLayout) owner.binding.viewOne).showNoNet("", false, false);
        } else {
            ((CommonLayout) owner.binding.viewOne).showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
        }
        if (Boolean.TRUE.equals(isRefresh)) {
            ((SmartRefreshLayout) owner.binding.containerThree).finishRefresh();
        } else if (Boolean.FALSE.equals(isRefresh)) {
            ((SmartRefreshLayout) owner.binding.containerThree).finishLoadMore();
        }
    }
}

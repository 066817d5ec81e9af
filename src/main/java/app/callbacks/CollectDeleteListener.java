/*
 * Finishes a favorites deletion. On success it reloads the list from its first page, turns off
 * select-all and edit mode if either is on, and empties the pending ID list. On failure it only
 * toasts.
 */
package app.callbacks;

import com.business.base.net.HttpData;
import com.business.module.mine.activity.MineCollectActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import kotlin.jvm.internal.Intrinsics;

public final class CollectDeleteListener implements OnHttpListener<HttpData<String>> {
    public final MineCollectActivity activity;

    public CollectDeleteListener(MineCollectActivity mineCollectActivity) {
        this.activity = mineCollectActivity;
    }

    @Override // com.hjq.http.listener.OnHttpListener
    public void onHttpFail(Exception e) {
        Toaster.show("删除失败");
    }

    @Override // com.hjq.http.listener.OnHttpListener
    public void onHttpSuccess(HttpData<String> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Toaster.show("删除成功");
        // The page must be set to 1 before fetchData runs, so the reload starts at the first page.
        this.activity.page = 1;
        this.activity.fetchData(Boolean.TRUE);
        // Each toggle runs only when its flag is set, so both states end up off; calling a toggle
        // unconditionally would switch an off state on.
        if (this.activity.allSelected) {
            this.activity.toggleSelectAll();
        }
        if (this.activity.editMode) {
            this.activity.toggleEditMode();
        }
        // tempList is cleared only after the server has answered the request built from it.
        this.activity.tempList.clear();
    }
}

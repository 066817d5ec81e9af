/*
 * Deletes the selected play records after the user confirms. onSuccess sends the activity's
 * records list of ids as an int array. On success, the nested callback reloads the first page and
 * resets the selection state.
 */
package app.callbacks;

import com.business.api.mine.DeletePlayRecordApi;
import com.business.module.mine.activity.PlayRecordActivity;
import com.hjq.toast.Toaster;

import app.callback.ChoiceCallback;
import kotlin.jvm.internal.Intrinsics;

public final class PlayRecordDeleteConfirm implements ChoiceCallback {
    public final PlayRecordActivity activity;

    public PlayRecordDeleteConfirm(PlayRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        PlayRecordActivity a = activity;
        if (a.records != null) {
            Integer[] ids = a.records.toArray(new Integer[0]);
        }

        com.hjq.http.request.HttpRequest<?> r = com.hjq.http.EasyHttp.post(a)
                .api(new DeletePlayRecordApi().setArray(a.records != null ? kotlin.collections.CollectionsKt.toIntArray(a.records) : null));
        r.request(new PlayRecordDeleteCallback(a));
    }

    @Override public void onFaile() {}
    @Override public void onChoice(int which) {}

    public static final class PlayRecordDeleteCallback implements com.hjq.http.listener.OnHttpListener {
        public final PlayRecordActivity activity;
        public PlayRecordDeleteCallback(PlayRecordActivity activity) { this.activity = activity; }

        @Override public void onHttpFail(Exception e) { Toaster.show(e.getMessage()); }

        @Override
        public void onHttpSuccess(Object result) {
            Intrinsics.checkNotNullParameter(result, "result");
            Toaster.show("删除成功");
            PlayRecordActivity a = activity;
            // The page is reset to 1 before fetching, so the reload starts from the top.
            // Select-all and edit mode are toggled only when on, so both end off. records is
            // cleared last, after its ids were already sent.
            a.page = 1;
            a.fetchData(Boolean.TRUE);
            if (a.isAllSelected) a.toggleSelectAll();
            if (a.isEditing) a.toggleEditMode();
            a.records.clear();
        }
    }
}

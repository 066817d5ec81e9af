/*
 * Receives the list of complaint types and opens the complaint options dialog on
 * TeletextDetailActivity. The user's pick is wired to TeletextCommentComplaintChoiceListener with
 * the same activity and targetId. A failed request only shows the exception message as a toast.
 */
package app.detail.listener;

import app.dialog.CommonDialogs;
import com.business.base.net.HttpData;
import com.business.bean.IndustryListBean;
import com.business.module.find.activity.TeletextDetailActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class TeletextComplaintTypeCallback implements OnHttpListener<HttpData<IndustryListBean>> {
    public final TeletextDetailActivity activity;
    public final int targetId;

    public TeletextComplaintTypeCallback(TeletextDetailActivity activity, int targetId) {
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    public final void onHttpSuccess(HttpData<IndustryListBean> response) {
        HttpData result = (HttpData) response;
        // A null response or null data is passed to the dialog as null rather than stopping here.
        IndustryListBean data = result == null ? null : (IndustryListBean) result.getData();
        CommonDialogs.showComplaintOptions(this.activity, data, new TeletextCommentComplaintChoiceListener(this.activity, this.targetId));
    }

    @Override
    public final void onHttpFail(Exception e) {
        // A null exception or a null message shows the literal text "null".
        Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
    }
}

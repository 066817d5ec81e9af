/*
 * Receives the list of complaint types and opens the complaint options dialog on
 * VideoDetailActivity. The user's pick is wired to VideoComplaintListener, which receives targetId
 * as its modelId. A failed request only shows the exception message as a toast.
 */
package app.detail.listener;

import app.dialog.CommonDialogs;
import com.business.base.net.HttpData;
import com.business.bean.IndustryListBean;
import com.business.module.find.activity.VideoDetailActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class VideoComplaintTypeCallback implements OnHttpListener<HttpData<IndustryListBean>> {
    public final VideoDetailActivity activity;
    public final int targetId;

    public VideoComplaintTypeCallback(VideoDetailActivity activity, int targetId) {
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    public final void onHttpSuccess(HttpData<IndustryListBean> response) {
        HttpData result = (HttpData) response;
        // A null response leaves data null, and the dialog is still opened with it.
        IndustryListBean data = null;
        if (result != null) {
            data = (IndustryListBean) result.getData();
        }

        CommonDialogs.showComplaintOptions(this.activity, data, new VideoComplaintListener(this.activity,
                this.targetId));
    }

    @Override
    public final void onHttpFail(Exception e) {
        // A null exception or a null message shows the literal text "null".
        Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
    }
}

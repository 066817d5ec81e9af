/*
 * Handles the server reply to a complaint submission from ComplaintActivity. On success it shows a
 * confirmation toast and closes the activity. On failure it shows the exception's message and
 * leaves the activity open.
 */
package app.detail.listener;

import com.business.base.net.HttpData;
import com.business.module.find.activity.ComplaintActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import kotlin.jvm.internal.Intrinsics;

public final class ComplaintSubmitListener implements OnHttpListener<HttpData<Boolean>> {
    public final ComplaintActivity activity;

    public ComplaintSubmitListener(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHttpSuccess(HttpData<Boolean> result) {
        HttpData<Boolean> value = result;
        // A null result throws NullPointerException before the toast, so the activity is not
        // finished.
        Intrinsics.checkNotNullParameter(value, "result");
        Toaster.show("已提交，感谢您的反馈");
        activity.finish();
    }

    @Override
    public final void onHttpFail(Exception e) {
        // A null exception passes a null text to the toaster instead of throwing here.
        Toaster.show(e != null ? e.getMessage() : null);
    }
}

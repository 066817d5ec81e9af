/*
 * Receives the reply to the complaint that ComplaintUploadCallback sends once the images have
 * uploaded. Success shows a toast and finishes ComplaintActivity. Failure only shows the
 * exception's message, so the user stays on the form.
 */
package app.detail.listener;

import com.business.base.net.HttpData;
import com.business.module.find.activity.ComplaintActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import kotlin.jvm.internal.Intrinsics;

public final class ComplaintSubmitResultListener implements OnHttpListener<HttpData<Boolean>> {
    public final ComplaintActivity activity;

    public ComplaintSubmitResultListener(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHttpSuccess(HttpData<Boolean> result) {
        HttpData<Boolean> value = result;
        // The non-null check runs first, so a null result throws and the activity stays open.
        Intrinsics.checkNotNullParameter(value, "result");
        Toaster.show("已提交，感谢您的反馈");
        activity.finish();
    }

    @Override
    public final void onHttpFail(Exception e) {
        // A null exception gives the toaster null, not a NullPointerException.
        Toaster.show(e != null ? e.getMessage() : null);
    }
}

/*
 * Handles the feedback submission reply. Success shows a thank-you toast and closes the feedback
 * screen. Failure shows the exception's message, or passes null when there is no exception.
 */
package app.callbacks;

import com.business.module.mine.activity.ProblemFeedbackActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import kotlin.jvm.internal.Intrinsics;

public final class ProblemFeedbackCallback implements OnHttpListener<com.business.base.net.HttpData<Object>> {
    public final ProblemFeedbackActivity activity;
    public ProblemFeedbackCallback(ProblemFeedbackActivity activity) { this.activity = activity; }

    @Override
    public void onHttpSuccess(com.business.base.net.HttpData<Object> result) {
        // Throws NullPointerException on a null result before any toast is shown or the screen is
        // closed.
        Intrinsics.checkNotNullParameter((com.business.base.net.HttpData<?>) result, "result");
        Toaster.show("已提交，感谢您的反馈");
        activity.finish();
    }

    @Override
    public void onHttpFail(Exception e) {
        Toaster.show(e != null ? e.getMessage() : null);
    }
}

/*
 * Links image upload to feedback submission. When the uploader reports its finished URLs, onFinish
 * builds a FeedbackApi from the activity's typed content, the contact field if filled, and those
 * URLs, then posts it. The nested callback thanks the user and closes the screen on success. This
 * class posts only from onFinish, so an upload error ends the flow at a toast.
 */
package app.callbacks;

import app.media.ProgressListener;

import com.business.api.mine.FeedbackApi;
import com.business.module.mine.activity.ProblemFeedbackActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackImageUploadListener implements ProgressListener {
    public final ProblemFeedbackActivity activity;

    public FeedbackImageUploadListener(ProblemFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        String.valueOf(activity.imagePaths);
    }

    @Override
    public void onFinish(List<String> fileUrls) {
        fileUrls.toString();

        String contact = activity.binding.etContact.getText().toString();
        FeedbackApi api;
        // An empty contact field leaves setContact uncalled, so the request carries only the
        // contents and image URLs. The URL list is copied to an array in list order. For example,
        // no contact and two uploaded images give the contents plus a two-element array.
        if (contact == null || contact.length() == 0) {
            api = new FeedbackApi()
                    .setContents(activity.content)
                    .setImageUrl(fileUrls.toArray(new String[0]));
        } else {
            api = new FeedbackApi()
                    .setContents(activity.content)
                    .setContact(contact)
                    .setImageUrl(fileUrls.toArray(new String[0]));
        }
        com.hjq.http.request.HttpRequest<?> r = com.hjq.http.EasyHttp.post(activity)
                .api(api);
        ProblemFeedbackActivity a = activity;
        r.request(new FeedbackSubmitCallback(a));
    }

    @Override
    public void onError(String error) {
        // An upload error shows its message and does not submit.
        Intrinsics.checkNotNullParameter(error, "error");
        Toaster.show(error);
    }

    /**
     * Behaves like ProblemFeedbackCallback: a thank-you toast and finish on success; on failure,
     * the exception message, possibly null, is shown.
     */
    public static final class FeedbackSubmitCallback implements OnHttpListener<com.business.base.net.HttpData<Object>> {
        public final ProblemFeedbackActivity activity;
        public FeedbackSubmitCallback(ProblemFeedbackActivity activity) { this.activity = activity; }

        @Override public void onHttpSuccess(com.business.base.net.HttpData<Object> result) {
            Intrinsics.checkNotNullParameter((com.business.base.net.HttpData<?>) result, "result");
            Toaster.show("已提交，感谢您的反馈");
            activity.finish();
        }

        @Override public void onHttpFail(Exception e) {
            Toaster.show(e != null ? e.getMessage() : null);
        }
    }
}

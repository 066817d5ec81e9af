/*
 * Receives the outcome of the avatar file upload. Once the file has a URL, it posts that URL as
 * head_url through UpdateExamineInfoApi, and HeadUpdateListener handles the reply. Start and
 * progress reports are ignored, and errors are only toasted.
 */
package app.callbacks;

import com.business.api.mine.UpdateExamineInfoApi;
import com.business.module.mine.activity.EditPersonalInfoActivity;
import com.hjq.http.EasyHttp;
import com.hjq.toast.Toaster;

import app.media.UploadListener;
import kotlin.jvm.internal.Intrinsics;

public final class HeadUrlUploadCallback implements UploadListener {
    public final EditPersonalInfoActivity activity;

    public HeadUrlUploadCallback(EditPersonalInfoActivity editPersonalInfoActivity) {
        this.activity = editPersonalInfoActivity;
    }

    @Override // app.media.UploadListener
    public void onError(String message) {
        Toaster.show(message);
    }

    @Override // app.media.UploadListener
    public void onFinish(String urlPath) {
        // A null urlPath throws here, before any profile request is sent.
        Intrinsics.checkNotNullParameter(urlPath, "urlPath");
        EasyHttp.post(this.activity).api(new UpdateExamineInfoApi().setHead_url(urlPath)).request(new HeadUpdateListener());
    }

    @Override // app.media.UploadListener
    public void onProgress(long currentSize, long totalSize) {
    }

    @Override // app.media.UploadListener
    public void onStart() {
    }
}

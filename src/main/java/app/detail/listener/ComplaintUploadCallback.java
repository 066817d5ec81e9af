package app.detail.listener;

import com.business.api.find.ComplaintApi;
import com.business.module.find.activity.ComplaintActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.request.HttpRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.Toaster;

import java.util.Arrays;
import java.util.List;

import app.media.ProgressListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Once the complaint images finish uploading, this submits the complaint with their URLs. An
 * upload error shows its message, and no complaint is sent.
 */
public final class ComplaintUploadCallback implements ProgressListener {
    public final ComplaintActivity activity;

    public ComplaintUploadCallback(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Toaster.show(error);
    }

    @Override
    public final void onFinish(List<String> list) {
        list.toString();
        ComplaintActivity activity = this.activity;
        HttpRequest request = EasyHttp.post(activity);
        // Example: URLs u1 and u2 give "[u1, u2]", sent as "u1, u2" with a space after the comma.
        // An empty list sends "".
        String images = Arrays.toString(list.toArray(new String[0]));
        Intrinsics.checkNotNullExpressionValue(images, "toString(this)");
        // uploaded image URLs as one comma-separated string, array brackets removed
        String imgForSend = images.replace("[", "").replace("]", "");
        ComplaintApi report = new ComplaintApi()
                .setDicId(activity.dicId)
                .setModelId(activity.modelId)
                .setReportContent(activity.reportContent)
                .setReportImage(imgForSend);
        ((PostRequest) request.api(report)).request(new ComplaintSubmitResultListener(activity));
    }

    @Override
    public final void onStart() {
        String.valueOf(activity.size);
    }
}

/*
 * Handles the STS token reply for a single video upload. With a token it builds an OSS client from
 * the temporary credentials and names the object under the video prefix. It then attaches a
 * progress callback, reports onStart and queues an asynchronous put whose outcome
 * VideoUploadCallback reports. A missing token or a failed token request goes straight to onError.
 */
package app.media;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.business.base.net.HttpData;
import com.business.bean.AliyunStsBean;
import com.hjq.http.listener.OnHttpListener;

import app.click.AppHolder;
import app.expert.ActionCallbacks;

public final class VideoUploadTokenListener implements OnHttpListener<HttpData<AliyunStsBean>> {

    public final UploadListener listener;
    public final String filePath;

    public VideoUploadTokenListener(UploadListener callback, String filePath) {
        this.listener = callback;
        this.filePath = filePath;
    }

    @Override
    public void onHttpSuccess(HttpData<AliyunStsBean> result) {
        if (result.getData() != null) {
            AliyunStsBean stsBean = result.getData();
            if (stsBean != null) {
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(stsBean.getAccessKeyId(),
                        stsBean.getAccessKeySecret(), stsBean.getSecurityToken());
                OSSClient ossClient = new OSSClient(AppHolder.getInstance().context, stsBean.getEndpoint(),
                        credentialProvider);
                OSSLog.enableLog();
                // The key is the video prefix, then the current time in milliseconds, then
                // "video". The same string is passed to the callback so the URL matches.
                String objectPath = stsBean.getPath().getVideo() + System.currentTimeMillis() + "video";
                PutObjectRequest request = new PutObjectRequest(stsBean.getBucket(), objectPath, filePath);
                // Upload progress is routed through an ActionCallbacks that wraps the same
                // listener.
                request.setProgressCallback(new ActionCallbacks(16, listener));
                listener.onStart();
                // Returns immediately. The URL or the error comes later through
                // VideoUploadCallback.
                ossClient.asyncPutObject(request, new VideoUploadCallback(stsBean, listener, objectPath));
            }
        } else {
            listener.onError("获取令牌为空");
        }
    }

    @Override
    public void onHttpFail(Exception e) {
        // The fixed fallback text is used only when e is null; otherwise the exception's toString
        // is reported.
        String error = e != null ? e.toString() : null;
        if (error == null) {
            error = "获取令牌失败";
        }
        listener.onError(error);
    }
}

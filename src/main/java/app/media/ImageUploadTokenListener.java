/*
 * Handles the reply to an STS token request for a multi-image upload. With a token it builds an
 * OSS client from the access key, secret and security token and turns on SDK logging. It then
 * signals start and posts an ImageUploadTask for the stored paths. A missing token or a failed
 * request ends in onError with a message.
 */
package app.media;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.business.base.net.HttpData;
import com.business.bean.AliyunStsBean;
import com.hjq.http.listener.OnHttpListener;

import java.util.List;

import app.click.AppHolder;

public final class ImageUploadTokenListener implements OnHttpListener<HttpData<AliyunStsBean>> {

    public final ProgressListener listener;
    public final List<String> paths;

    public ImageUploadTokenListener(ProgressListener callback, List<String> paths) {
        this.listener = callback;
        this.paths = paths;
    }

    @Override
    public void onHttpSuccess(HttpData<AliyunStsBean> result) {
        // Null data skips all upload work and reports a fixed message instead.
        if (result.getData() != null) {
            AliyunStsBean stsBean = result.getData();
            if (stsBean != null) {
                OSSCredentialProvider credentialProvider =
                        new OSSStsTokenCredentialProvider(
                                stsBean.getAccessKeyId(),
                                stsBean.getAccessKeySecret(),
                                stsBean.getSecurityToken());
                OSSClient ossClient =
                        new OSSClient(AppHolder.getInstance().context,
                                stsBean.getEndpoint(),
                                credentialProvider);
                OSSLog.enableLog();
                // onStart is called before the task is posted, so the listener sees start ahead of
                // any upload result.
                listener.onStart();
                // The client and listener go to the task, which does the blocking uploads and the
                // final delivery.
                HandlerUtils.postSafely(new ImageUploadTask(
                        paths, stsBean, ossClient, listener));
            }
        } else {
            listener.onError("获取令牌为空");
        }
    }

    @Override
    public void onHttpFail(Exception e) {
        // A fixed fallback message is used only when e is null; otherwise the exception's toString
        // is reported.
        String error = e != null ? e.toString() : null;
        if (error == null) {
            error = "获取令牌失败";
        }
        listener.onError(error);
    }
}

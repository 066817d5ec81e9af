/*
 * Turns the completion of one asynchronous OSS photo upload into a call on UploadListener. On
 * success it builds the public URL from the STS endpoint, the bucket and the object key given at
 * construction, then passes it to onFinish. On failure it chooses an error message and passes it
 * to onError.
 */
package app.media;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.business.bean.AliyunStsBean;

import java.net.URI;
import java.net.URISyntaxException;

public final class PhotoUploadCallback implements OSSCompletedCallback {

    public final AliyunStsBean stsBean;
    public final UploadListener listener;
    /**
     * Must be the same key used in the put request, since the reported URL is built from it and
     * not from the request.
     */
    public final String objectPath;

    public PhotoUploadCallback(AliyunStsBean aliyunStsBean,
                               UploadListener uploadListener,
                               String path) {
        this.stsBean = aliyunStsBean;
        this.listener = uploadListener;
        this.objectPath = path;
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        PutObjectRequest putReq = (PutObjectRequest) request;
        PutObjectResult putResult = (PutObjectResult) result;
        URI endpoint = null;
        try {
            endpoint = new URI(stsBean.getEndpoint());
            String prefix = endpoint.getScheme() + "://"
                    + stsBean.getBucket() + ".";
            String uri = prefix + endpoint.getHost() + "/" + objectPath;
            listener.onFinish(uri);
        } catch (URISyntaxException e) {
            // A malformed endpoint rethrows the checked URISyntaxException unchanged from the
            // SDK's callback thread, and onFinish is not called.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientExcepion,
                          ServiceException serviceException) {
        PutObjectRequest putReq = (PutObjectRequest) request;
        // A client exception takes precedence and its toString is used. Otherwise the service
        // exception's raw message is used, and with neither the result is null.
        String errorMsg = clientExcepion != null ? clientExcepion.toString() :
                serviceException != null ? serviceException.getRawMessage() : null;
        if (errorMsg == null) {
            // When that yields null, a fixed message is used: one text when a client exception was
            // present, another otherwise.
            errorMsg = (clientExcepion != null) ? "本地网络异常" : "上传异常";
        }
        listener.onError(errorMsg);
    }

    // Rethrows a checked exception unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed, and
        // the same exception object is thrown.
        throw (T) thrown;
    }
}

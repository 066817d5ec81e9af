/*
 * Uploads a list of local files to OSS one after another on whichever thread runs it, collecting a
 * public URL for each. Each upload is a blocking putObject with an object key built from the STS
 * photo prefix. If every file succeeds, the URL list is passed to the listener on the main
 * handler. The first failure reports onError and ends the run, so no list is delivered.
 */
package app.media;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.business.bean.AliyunStsBean;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import dispatch.DispatchRunnable;

public final class ImageUploadTask implements Runnable {
    /**
     * Raw-typed. run casts it to Iterable<String>, so every element must be a String path.
     */
    public final List imagePaths;
    public final AliyunStsBean stsBean;
    public final OSSClient ossClient;
    public final ProgressListener uploadListener;

    public ImageUploadTask(List<String> imagePaths, AliyunStsBean stsBean,
                           OSSClient ossClient, ProgressListener listener) {
        this.imagePaths = imagePaths;
        this.stsBean = stsBean;
        this.ossClient = ossClient;
        this.uploadListener = listener;
    }

    @Override
    public void run() {
        final ArrayList<String> result = new ArrayList<>();
        for (String filePath : (Iterable<String>) imagePaths) {
            // The key is the photo prefix, then the current time in milliseconds, then "image".
            String objectPath = stsBean.getPath().getPhoto()
                    + System.currentTimeMillis() + "image";
            PutObjectRequest request = new PutObjectRequest(
                    stsBean.getBucket(), objectPath, filePath);
            try {
                ossClient.putObject(request);
                URI endpoint = new URI(stsBean.getEndpoint());
                String prefix = endpoint.getScheme() + "://"
                        + stsBean.getBucket() + ".";
                result.add(prefix + endpoint.getHost() + "/" + objectPath);
            } catch (Exception e) {
                // Files uploaded before the failure are not removed, and the message is the
                // exception's toString.
                uploadListener.onError(e.toString());
                return;
            }
        }
        // Reached only when no upload threw. An empty path list still delivers an empty result.
        // The URLs are in input order.
        HandlerUtils.mainHandler.post(new HandlerUtils.SafeRunnable(new DispatchRunnable(
                5, uploadListener, result)));
    }
}

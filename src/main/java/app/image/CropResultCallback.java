/*
 * Turns the activity result received by an ImageCropActivity into that activity's own result. On
 * RESULT_OK it passes back the cropped file's Uri and name in the "fileUri" and "fileName" extras;
 * on any other code it removes the file where the platform allows and reports RESULT_CANCELED. The
 * activity finishes in both cases, so the result set just before is the one its caller receives.
 */
package app.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.business.base.BaseActivity;
import com.business.utils.image.ImageCropActivity;

/**
 * 裁剪结果回调处理
 */
public final class CropResultCallback implements BaseActivity.OnActivityCallback {

    public final ImageCropActivity activity;
    public final Uri fileUri;
    public final String fileName;

    /**
     * 构造函数
     * @param fileUri 裁剪后图片的 Uri
     * @param fileName 裁剪后图片的文件名
     */
    public CropResultCallback(ImageCropActivity activity, Uri fileUri, String fileName) {
        this.activity = activity;
        this.fileUri = fileUri;
        this.fileName = fileName;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        int requestCode = ImageCropActivity.REQUEST_CODE; // 读取但不参与业务逻辑判断
        // Any code other than RESULT_OK, including custom codes, takes the cancel path.
        if (resultCode == Activity.RESULT_OK) {
            // 操作成功，返回文件 Uri 和名称
            activity.setResult(Activity.RESULT_OK, new Intent()
                    .putExtra("fileUri", fileUri).putExtra("fileName", fileName));
        } else {
            // 操作取消，删除临时文件
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The Uri is deleted through the ContentResolver only on Android 10 (Q) and later;
                // on earlier versions the file stays in place.
                activity.getContentResolver().delete(fileUri, null, null);
            }
            activity.setResult(Activity.RESULT_CANCELED);
        }
        activity.finish();
    }
}

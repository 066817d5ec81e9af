/*
 * Maps a result code and its extras from ImageCropActivity onto the three CropCallback methods. It
 * reads the "fileUri" and "fileName" extras that CropResultCallback writes, and the code -2 may
 * carry an "error" string. When no listener was given, nothing is reported.
 */
package app.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.business.base.BaseActivity;
import com.business.school.R;
import com.business.utils.image.ImageCropActivity;

/**
 * 响应裁剪结果的回调处理器
 */
public final class CropResultHandler implements BaseActivity.OnActivityCallback {

    public final ImageCropActivity.CropCallback resultListener;
    public final BaseActivity activity;

    /**
     * 构造函数
     * @param resultListener 裁剪结果监听器
     * @param activity       当前 Activity，用于获取上下文
     */
    public CropResultHandler(ImageCropActivity.CropCallback resultListener,  BaseActivity activity) {
        this.resultListener = resultListener;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        int requestCode = ImageCropActivity.REQUEST_CODE; // 声明请求码，但未实际使用
        ImageCropActivity.CropCallback listener = resultListener;
        if (listener != null) {
            // -2 is checked before RESULT_OK; a null intent or a missing "error" extra falls back
            // to the common unknown-error string resource.
            if (resultCode == -2) { // 错误
                String errorMessage;
                if (data == null || (errorMessage = data.getStringExtra("error")) == null) {
                    errorMessage = activity.getString(R.string.common_unknown_error);
                }
                listener.onError(errorMessage);
            } else if (resultCode == Activity.RESULT_OK) {
                Uri fileUri; // 成功
                if (data != null) {
                    fileUri = data.getParcelableExtra("fileUri");
                } else {
                    fileUri = null;
                }
                // RESULT_OK without a fileUri, for example with a null data intent, is reported as
                // a cancel rather than a success; when fileUri is present, fileName can still be
                // null if that extra was not set.
                if (fileUri != null) {
                    String fileName = data.getStringExtra("fileName");
                    listener.onSucceed(fileUri, fileName);
                } else { // 取消
                    listener.onCancel();
                }
            } else { // 取消
                listener.onCancel();
            }
        }
    }
}

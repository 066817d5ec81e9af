/*
 * Passes the image paths from the "imageList" extra to an OnPhotoSelectListener, keeping only the
 * paths that still name existing regular files.
 */
package app.image;

import android.app.Activity;
import android.content.Intent;

import com.business.base.BaseActivity;
import com.business.utils.image.ImageSelectActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 图片选择结果回调处理
 */
public final class SelectResultCallback implements BaseActivity.OnActivityCallback {

    public final ImageSelectActivity.OnPhotoSelectListener resultListener;

    /**
     * 构造函数
     * @param callback 选择结果监听器
     */
    public SelectResultCallback(ImageSelectActivity.OnPhotoSelectListener callback) {
        this.resultListener = callback;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        ImageSelectActivity.OnPhotoSelectListener listener = resultListener;
        // 忽略请求码，无实际作用
        int requestCode = ImageSelectActivity.REQUEST_CODE;

        // A null listener or intent, or a missing or empty list, ends without any callback.
        if (listener == null || data == null) {
            return;
        }
        ArrayList<String> images = data.getStringArrayListExtra("imageList");
        if (images == null || images.isEmpty()) {
            return;
        }

        // 过滤掉不存在的文件路径
        Iterator<String> iterator = images.iterator();
        while (iterator.hasNext()) {
            File file = new File(iterator.next());
            // isFile() is false both for missing paths and for directories, so both are dropped;
            // removal goes through the iterator so the list can be changed while it is being
            // walked.
            if (!file.isFile()) {
                iterator.remove();
            }
        }

        // The result code is checked only after filtering; a non-OK code, or a list that filtering
        // emptied, gives no callback, so the listener never receives an empty list.
        if (resultCode == Activity.RESULT_OK && !images.isEmpty()) {
            listener.onSelected(images);
        }
    }
}

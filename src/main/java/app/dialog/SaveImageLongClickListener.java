/*
 * Long-click handler that loads the image URL with Glide and hands the result to SaveBitmapTarget,
 * which saves it to the gallery.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.Glide;

public final class SaveImageLongClickListener implements View.OnLongClickListener {

    public final Activity activity;
    public final String imageUrl;

    public SaveImageLongClickListener(Activity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean onLongClick(View v) {
        // 下载图片并保存到相册
        Glide.with(activity).asDrawable().load(imageUrl).into(new SaveBitmapTarget(activity));
        // Returning true marks the long press as handled.
        return true;
    }
}

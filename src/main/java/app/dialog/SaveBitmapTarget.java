/*
 * Glide target that receives a loaded Drawable, turns it into a Bitmap and saves it to the gallery
 * through BitmapSaver, showing a toast for success or for the failure message.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media.BitmapSaver;
import com.hjq.toast.Toaster;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class SaveBitmapTarget extends SimpleTarget<Drawable> {

        /**
         * Passed to BitmapSaver on each save.
         */
        public final Activity activity;

        public SaveBitmapTarget(Activity activity) {
            this.activity = activity;
        }

    @Override
        public final void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            Bitmap bitmap;
            // 将Drawable转换为Bitmap
            if (resource instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) resource).getBitmap();
            } else {
                // Other drawables are drawn into a new ARGB_8888 bitmap of their intrinsic size;
                // setBounds makes the drawable fill the whole canvas, so a 200x100 drawable draws
                // into a 200x100 bitmap.
                bitmap = Bitmap.createBitmap(
                        resource.getIntrinsicWidth(),
                        resource.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888
                );
                Canvas canvas = new Canvas(bitmap);
                resource.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                resource.draw(canvas);
            }
            // Only the save and the success toast are inside the try; the conversion above runs
            // outside it. A caught exception shows its message after the failure prefix.
            try {
                // 调用 BitmapSaver 保存到相册
                BitmapSaver.saveBitmapToGallery(activity, bitmap);
                Toaster.show("保存至相册成功");
            } catch (Exception e) {
                Toaster.show("保存失败:" + e.getMessage());
            }
        }
    }

/*
 * Saves a bitmap as a PNG named after the current millisecond time, choosing the storage route by
 * Android version. Before Android 10 it writes a file under the public Pictures directory and
 * broadcasts a media scan; from Android 10 on it inserts a pending MediaStore row under DCIM,
 * streams the PNG into it and then publishes the row. Failures show the exception text in a long
 * toast.
 */
package app.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.compat.MediaStoreCompat;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapSaver {

    /**
     * 保存位图到相册
     */
    public static final void saveBitmapToGallery(@NonNull Activity context, @NonNull Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // 旧版本处理
            String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/示例课堂";
            java.io.File dir = new java.io.File(directory);
            // mkdir creates only the final directory; if it cannot be made, the FileOutputStream
            // below throws and the catch shows the toast.
            if (!dir.exists()) {
                dir.mkdir();
            }

            String filename = System.currentTimeMillis() + ".png";
            java.io.File file = new java.io.File(dir, filename);

            try {
                java.io.FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                Uri uri = Uri.fromFile(file);
                // The scan broadcast lets gallery apps list the new file without waiting for a
                // full rescan.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            } catch (IOException e) {
                Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            String displayName = System.currentTimeMillis() + ".png";

            // 配置媒体内容
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "示例课堂");
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");

            // MediaStore date columns hold seconds, hence the division by 1000; the expiry is one
            // day later, since 24*3600*1000L = 86,400,000 ms becomes 86,400 s.
            contentValues.put(MediaStore.Images.Media.DATE_ADDED, currentTimeMillis / 1000);
            contentValues.put(MediaStore.Images.Media.DATE_MODIFIED, currentTimeMillis / 1000);
            contentValues.put(MediaStore.Images.Media.DATE_EXPIRES, (currentTimeMillis + 24 * 3600 * 1000L) / 1000);
            // IS_PENDING 1 hides the row from other apps while bytes are written; it is cleared
            // and the expiry removed only when compress returns true, so a false result leaves a
            // pending row that expires after that day.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);

            ContentResolver resolver = context.getContentResolver();
            Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            try {
                OutputStream outputStream = resolver.openOutputStream(insertUri);
                boolean compressed;
                try {
                    compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
                if (compressed) {
                    contentValues.clear();
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                    contentValues.putNull(MediaStore.Images.Media.DATE_EXPIRES);
                    resolver.update(insertUri, contentValues, null, null);
                }
            } catch (Exception e) {
                // From Android 11 the failed row goes to MediaStoreCompat.cleanUp; on Android 10
                // it is deleted directly, and only when insert returned a URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    MediaStoreCompat.cleanUp(resolver, insertUri);
                } else if (insertUri != null) {
                    resolver.delete(insertUri, null, null);
                }
                Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }
}

/*
 * Sends one image file through the system crop screen and returns where the square result was
 * written. start passes the source path and target size and registers CropResultHandler for this
 * screen's result. initData creates the output location, builds the crop intent, and registers
 * CropResultCallback with the output Uri and name. If the source is missing, no output Uri can be
 * made, or no app answers the crop action, any MediaStore row already inserted is deleted and the
 * screen ends through finishWithError.
 */
package com.business.utils.image;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.business.base.BaseActivity;
import com.business.school.R;

import java.io.File;

import app.image.CropResultCallback;
import app.image.CropResultHandler;

/**
 * Crops an image to a square of the given size with the system crop screen. The result goes back
 * through CropResultCallback (the file's Uri and name) and CropResultHandler (the listener).
 */
public final class ImageCropActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0x0102;

    public static void start(BaseActivity activity, File file, int size, CropCallback callback) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra("imagePath", file.getPath());
        intent.putExtra("size", size);
        activity.startActivityForResult1(intent, null, new CropResultHandler(callback, activity));
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        File source = new File(getIntent().getStringExtra("imagePath"));
        int size = getIntent().getIntExtra("size", 0);
        // The time in milliseconds keeps names apart between crops: CROP_, then the current
        // millis, then .jpg.
        String fileName = "CROP_" + System.currentTimeMillis() + ".jpg";
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later the output is a MediaStore row, which the cancel path deletes.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // Insert can return null, which the check below treats as a failure.
            fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            // Before Android 10 the output is a plain file in the app's own external Pictures
            // directory, handed over as a file Uri.
            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            fileUri = Uri.fromFile(new File(dir, fileName));
        }
        if (fileUri == null || !source.isFile()) {
            // A row to remove exists only on Android 10 and later; on older versions the file Uri
            // has nothing created behind it yet.
            if (fileUri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getContentResolver().delete(fileUri, null, null);
            }
            finishWithError();
            return;
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        // The source reaches the crop app as a content Uri from this app's FileProvider, with the
        // read grant added below.
        intent.setDataAndType(FileProvider.getUriForFile(this, "com.business.fileprovider", source), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // A size of 0 or less, which is also the default when the extra is missing, leaves the
        // output size to the crop app.
        if (size > 0) {
            intent.putExtra("outputX", size);
            intent.putExtra("outputY", size);
        }
        intent.putExtra("scale", true);
        // With return-data false the crop app writes into EXTRA_OUTPUT instead of returning a
        // bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // When no app on the device answers the crop action, the output row is removed and the
        // error result is returned.
        if (intent.resolveActivity(getPackageManager()) == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getContentResolver().delete(fileUri, null, null);
            }
            finishWithError();
            return;
        }
        startActivityForResult1(intent, null, new CropResultCallback(this, fileUri, fileName));
    }

    /** Ends with the error result code and a message, which CropResultHandler passes to onError. */
    public void finishWithError() {
        setResult(BaseActivity.Companion.getRESULT_ERROR(),
                new Intent().putExtra("error", getString(R.string.image_crop_not_support)));
        finish();
    }

    /** Outcome of a crop. */
    public interface CropCallback {
        void onSucceed(Uri fileUri, String fileName);

        void onError(String message);

        /**
         * Optional: by default a cancelled crop does nothing.
         */
        default void onCancel() {
        }
    }
}

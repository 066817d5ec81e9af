/*
 * Starts the system camera for a photo or a video after making sure the needed permissions are
 * granted. Each entry point either continues straight away or shows an explanation message and
 * requests the permission. The callback it passes resumes the same chain on grant: storage check,
 * camera check, then capture. Capture creates an empty file in the public DCIM folder, records its
 * path in a static field and gives the camera a FileProvider URI as the output target. A separate
 * helper maps file and content URIs back to file-system paths.
 */
package app.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.business.base.AbsMvpActivity;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import auth.AuthState;
import app.click.ActivityUtils;
import app.click.AppHolder;

public final class MediaCaptureHelper {
    /**
     * Absolute path of the latest photo file handed to the camera. It is shared by all callers and
     * left unchanged when a file cannot be created.
     */
    public static String photoPath;
    /**
     * Absolute path of the latest video file handed to the camera, with the same rules as
     * photoPath.
     */
    public static String videoPath;

    static {
        // Handler that sets the alpha of the current activity's window
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only what 1 is handled. Its obj must be a Float, and it becomes the current
                // activity's window alpha, where 0 is transparent and 1 opaque.
                if (msg.what == 1) {
                    float v = (Float) msg.obj;
                    Activity activity = AppHolder.getInstance().activity;
                    WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
                    attrs.alpha = v;
                    activity.getWindow().setAttributes(attrs);
                }
            }
        };
    }

    /**
     * Photo entry point. From Android 13 on, the storage permission step is skipped entirely.
     */
    public static void requestPhotoCapture(AbsMvpActivity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                XXPermissions.isGranted(activity, Permission.WRITE_EXTERNAL_STORAGE)) {
            requestCameraPhoto(activity, requestCode);
        } else {
            // The explanation is shown on AppHolder's current activity, not necessarily the one
            // passed in, before the system permission dialog opens.
            ActivityUtils.showMessage(AppHolder.getInstance().activity,
                    AuthState.getPermissionTitle(Permission.WRITE_EXTERNAL_STORAGE),
                    AuthState.getPermissionDescription(Permission.WRITE_EXTERNAL_STORAGE));
            // On grant, PhotoStoragePermissionCallback calls requestCameraPhoto, so the camera
            // permission is still checked afterwards.
            XXPermissions.with(activity)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .request(new PhotoStoragePermissionCallback(activity, requestCode));
        }
    }

    /**
     * Camera permission step of the photo chain, reached from the storage step or from its
     * callback.
     */
    public static void requestCameraPhoto(final Activity activity, int requestCode) {
        if (XXPermissions.isGranted(activity, Permission.CAMERA)) {
            startImageCapture(activity, requestCode);
        } else {
            ActivityUtils.showMessage(AppHolder.getInstance().activity,
                    AuthState.getPermissionTitle(Permission.CAMERA),
                    AuthState.getPermissionDescription(Permission.CAMERA));
            XXPermissions.with(activity)
                    .permission(Permission.CAMERA)
                    .request(new PhotoCameraPermissionCallback(activity, requestCode));
        }
    }

    public static void startImageCapture(Activity activity, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The output file and extra are prepared only when some activity can handle the capture
        // intent. The intent is started either way.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            File cacheFile = null;
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            try {
                // The prefix is JPEG_ with the date and time to the second and an underscore.
                // createTempFile adds a random part and .jpg, so two calls in the same second
                // still get different files.
                String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                cacheFile = File.createTempFile("JPEG_" + timestamp + "_", ".jpg", storageDir);
            } catch (IOException e) {
                // On failure the error is only printed and cacheFile stays null. The camera then
                // gets no EXTRA_OUTPUT.
                e.printStackTrace();
            }
            if (cacheFile != null) {
                photoPath = cacheFile.getAbsolutePath();
            }
            if (cacheFile != null) {
                // The authority must match a FileProvider configured for the app, or getUriForFile
                // throws IllegalArgumentException. A content URI lets the camera app write into
                // the file.
                Uri photoUri = FileProvider.getUriForFile(activity, "com.business.fileprovider", cacheFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            }
        }
        // The result returns to the activity's onActivityResult under requestCode. When
        // EXTRA_OUTPUT was set, the photo is written to the file at photoPath.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Video entry point, mirroring requestPhotoCapture. durationMinutes travels unchanged through
     * both permission callbacks to startVideoCapture.
     */
    public static void requestCameraVideo(Activity activity, int requestCode, int durationMinutes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                XXPermissions.isGranted(activity, Permission.WRITE_EXTERNAL_STORAGE)) {
            requestVideoCapture(activity, requestCode, durationMinutes);
        } else {
            ActivityUtils.showMessage(AppHolder.getInstance().activity,
                    AuthState.getPermissionTitle(Permission.WRITE_EXTERNAL_STORAGE),
                    AuthState.getPermissionDescription(Permission.WRITE_EXTERNAL_STORAGE));
            XXPermissions.with(activity)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .request(new VideoStoragePermissionCallback(activity, requestCode, durationMinutes));
        }
    }

    /**
     * Camera permission step of the video chain. On grant, VideoCameraPermissionCallback starts
     * capture directly.
     */
    public static void requestVideoCapture(final Activity activity, int requestCode, int durationMinutes) {
        if (XXPermissions.isGranted(activity, Permission.CAMERA)) {
            startVideoCapture(activity, requestCode, durationMinutes);
        } else {
            ActivityUtils.showMessage(AppHolder.getInstance().activity,
                    AuthState.getPermissionTitle(Permission.CAMERA),
                    AuthState.getPermissionDescription(Permission.CAMERA));
            XXPermissions.with(activity)
                    .permission(Permission.CAMERA)
                    .request(new VideoCameraPermissionCallback(activity, requestCode, durationMinutes));
        }
    }

    public static void startVideoCapture(Activity activity, int requestCode, int durationMinutes) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            File cacheFile = null;
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            try {
                String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                // Same naming scheme as photos, but with MP4_ and .mp4.
                cacheFile = File.createTempFile("MP4_" + timestamp + "_", ".mp4", storageDir);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (cacheFile != null) {
                videoPath = cacheFile.getAbsolutePath();
            }
            if (cacheFile != null) {
                Uri videoUri = FileProvider.getUriForFile(activity, "com.business.fileprovider", cacheFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                // The extra is in seconds, so a durationMinutes of 5 puts 300. It is set only
                // together with EXTRA_OUTPUT, so a failed file creation also drops the limit.
                int durationSeconds = (durationMinutes * 60);
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, durationSeconds);
            }
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 把Uri转换为文件的绝对路径
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        // A null URI returns null without touching the content resolver.
        if (uri == null) {
            return null;
        }
        String path = null;
        String scheme = uri.getScheme();
        // A URI with no scheme or the file scheme already holds the path, which getPath returns.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // For content URIs, the DATA column of the first row is read. Any other scheme falls
            // through and returns null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex gives -1 when the provider has no DATA column, and the path
                    // then stays null.
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }
}

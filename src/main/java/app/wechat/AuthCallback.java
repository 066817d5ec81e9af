package app.wechat;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享工具：把缩略图压成 PNG 字节（WXMediaMessage.thumbData）。
 */
public final class AuthCallback {

    private AuthCallback() {
    }

    /** Compresses the bitmap to PNG bytes and recycles it. */
    public static byte[] bmpToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}

/*
 * Bottom sheet with album, camera and cancel rows. The album and cancel rows get shared listener
 * classes built with a number and this dialog, while the camera row is handled inline.
 */
package app.photo;

import android.content.Context;
import android.os.Bundle;

import com.business.school.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.setting.listener.MultiActionClickListener;
import app.setting.listener.MultiClickListener;
import photo.AlbumPickListener;

/**
 * Bottom sheet that asks where a photo comes from. Each choice dismisses the sheet, then tells
 * pickListener (album, camera or cancel).
 */
public final class PhotoSourceDialog extends BottomSheetDialog {
    public final AlbumPickListener pickListener;

    public PhotoSourceDialog(AlbumPickListener pickListener, Context context, int theme) {
        super(context, theme);
        this.pickListener = pickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rows exist only after setContentView, so their listeners are attached after it.
        setContentView(R.layout.dialog_photo_source);
        findViewById(R.id.tv_photo_album).setOnClickListener(new MultiClickListener(28, this));
        findViewById(R.id.tv_photo_camera).setOnClickListener(v -> {
            dismiss();
            // With a null pickListener the tap still closes the sheet; only the onPhoto call is
            // skipped.
            if (pickListener != null) {
                pickListener.onPhoto();
            }
        });
        findViewById(R.id.tv_photo_cancel).setOnClickListener(new MultiActionClickListener(27, this));
    }
}

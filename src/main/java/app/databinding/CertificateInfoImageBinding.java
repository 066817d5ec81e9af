/*
 * Groups the views of one certificate image screen so callers use typed fields in place of id
 * lookups. The constructor is its only entry point: whoever builds it passes the seven parts
 * already found, and they are stored without checks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_certification_image_view: one certificate image with its title and
 * time, and save/share actions (CertificateInfoImageActivity binds it itself).
 */
public final class CertificateInfoImageBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView photoView;
    /**
     * Nested binding of the shared title bar, held as a binding rather than a bare view.
     */
    public final TitleBarBinding titleBar;
    public final TextView saveText;
    public final TextView shareText;
    public final TextView timeText;
    public final TextView titleText;

    public CertificateInfoImageBinding(LinearLayout rootLayout, ImageView photoView, TitleBarBinding titleBar, TextView saveText, TextView shareText, TextView timeText, TextView titleText) {
        this.rootLayout = rootLayout;
        this.photoView = photoView;
        this.titleBar = titleBar;
        this.saveText = saveText;
        this.shareText = shareText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }
}

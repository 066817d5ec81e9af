/*
 * Inflates the clock-in detail layout and binds its title bar, the media image, the public
 * checkbox and the submit button. inflate walks those four ids in that order, each lookup guarded
 * by a null check, and returns the binding only if all succeed; the first id not found is named in
 * a NullPointerException. Each result is cast on assignment, so a view of the wrong class for its
 * id fails with ClassCastException instead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.business.school.R;

public final class ClockInDetailBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final ImageView mediaImage;
    public final CheckBox publicCheck;
    public final TextView submitButton;

    public ClockInDetailBinding(LinearLayout rootLayout, TitleBarBinding titleBar, ImageView mediaImage, CheckBox publicCheck, TextView submitButton) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.mediaImage = mediaImage;
        this.publicCheck = publicCheck;
        this.submitButton = submitButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ClockInDetailBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the root's layout parameters are
        // not resolved against any container here and the caller must attach getRoot() itself.
        View view = inflater.inflate(R.layout.activity_clock_in_detail, null, false);
        int id = R.id.title_bar_view;
        View titleView = ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = R.id.img_clock_in_media;
            ImageView mediaImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (mediaImage != null) {
                id = R.id.cb_public;
                CheckBox publicCheck = (CheckBox) ViewBindings.findChildViewById(view, id);
                if (publicCheck != null) {
                    id = R.id.tv_clock_in_submit;
                    TextView submitButton = (TextView) ViewBindings.findChildViewById(view, id);
                    if (submitButton != null) {
                        return new ClockInDetailBinding((LinearLayout) view, TitleBarBinding.bind(titleView), mediaImage, publicCheck, submitButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

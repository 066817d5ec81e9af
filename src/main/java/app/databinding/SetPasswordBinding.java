/*
 * Binds activity_set_password: a password EditText with a clear ImageView, a FrameLayout, a
 * show-password CheckBox, a submit Button and a skip TextView. inflate creates the layout detached
 * and delegates to bind. bind finds the six views in order inside a labeled block and either
 * builds the binding or throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.business.school.R;

/**
 * Views of activity_set_password.xml, a LinearLayout root. Every field is non-null once bind succeeds.
 */
public final class SetPasswordBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    /**
     * Some field names differ from their ids: passwordInput is et_password, showPassword is
     * cb_show_password and submitButton is btn_submit.
     */
    public final EditText passwordInput;
    public final ImageView imgDeletePass;
    public final FrameLayout flShowPassword;
    public final CheckBox showPassword;
    public final Button submitButton;
    public final TextView tvSkip;

    /**
     * Plain assignments in parameter order; bind passes the views positionally, so a new view must
     * be added at the same place in both.
     */
    public SetPasswordBinding(LinearLayout rootLayout, EditText passwordInput, ImageView imgDeletePass, FrameLayout flShowPassword, CheckBox showPassword, Button submitButton, TextView tvSkip) {
        this.rootLayout = rootLayout;
        this.passwordInput = passwordInput;
        this.imgDeletePass = imgDeletePass;
        this.flShowPassword = flShowPassword;
        this.showPassword = showPassword;
        this.submitButton = submitButton;
        this.tvSkip = tvSkip;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static SetPasswordBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_set_password, null, false));
    }

    /**
     * Looks the views up in layout order; the exception names the first missing one.
     */
    public static SetPasswordBinding bind(View rootView) {
        // At the throw, id is the last id assigned, which is the one whose lookup returned null.
        int id;
        // Any break lands after the block; the return inside is the only other way out.
        missingId:
        {
            id = R.id.et_password;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.img_delete_pass;
            ImageView imgDeletePass = ViewBindings.findChildViewById(rootView, id);
            if (imgDeletePass == null) {
                break missingId;
            }
            id = R.id.fl_show_password;
            FrameLayout flShowPassword = ViewBindings.findChildViewById(rootView, id);
            if (flShowPassword == null) {
                break missingId;
            }
            id = R.id.cb_show_password;
            CheckBox showPassword = ViewBindings.findChildViewById(rootView, id);
            if (showPassword == null) {
                break missingId;
            }
            id = R.id.btn_submit;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }
            // Reached only with all six views non-null; the cast still needs a LinearLayout root.
            return new SetPasswordBinding((LinearLayout) rootView, passwordInput, imgDeletePass, flShowPassword, showPassword, submitButton, tvSkip);
        }
        // Example: a layout without tv_skip passes the first five checks, breaks with id =
        // R.id.tv_skip, and the message ends in id/tv_skip.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

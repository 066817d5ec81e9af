/*
 * Maps the password-login layout to typed fields. They cover a back image, phone and password
 * inputs each with a delete image, a show-password frame and check box, a login Button, an
 * agreement frame, check box and text, and forget-password and email-login texts. inflate only
 * inflates activity_password_login with no parent and hands the root to bind, which can also be
 * called on a tree inflated elsewhere. bind runs thirteen lookups inside a labeled block and
 * leaves it by break at the first null. It then throws with that view's resource name, so reaching
 * the return means every lookup succeeded.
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
 * Views of activity_password_login.xml, a LinearLayout root. Every field is non-null once bind succeeds.
 */
public final class PasswordLoginBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView imgBack;
    public final EditText phoneInput;
    public final ImageView imgDeletePhone;
    public final EditText passwordInput;
    public final ImageView imgDeletePass;
    public final FrameLayout flShowPassword;
    public final CheckBox passwordVisibleCheck;
    public final Button loginButton;
    public final FrameLayout flAgreement;
    public final CheckBox agreementCheckBox;
    public final TextView tvAgreement;
    public final TextView tvForgetPassword;
    public final TextView tvEmailLogin;

    public PasswordLoginBinding(LinearLayout rootLayout, ImageView imgBack, EditText phoneInput, ImageView imgDeletePhone, EditText passwordInput, ImageView imgDeletePass, FrameLayout flShowPassword, CheckBox passwordVisibleCheck, Button loginButton, FrameLayout flAgreement, CheckBox agreementCheckBox, TextView tvAgreement, TextView tvForgetPassword, TextView tvEmailLogin) {
        this.rootLayout = rootLayout;
        this.imgBack = imgBack;
        this.phoneInput = phoneInput;
        this.imgDeletePhone = imgDeletePhone;
        this.passwordInput = passwordInput;
        this.imgDeletePass = imgDeletePass;
        this.flShowPassword = flShowPassword;
        this.passwordVisibleCheck = passwordVisibleCheck;
        this.loginButton = loginButton;
        this.flAgreement = flAgreement;
        this.agreementCheckBox = agreementCheckBox;
        this.tvAgreement = tvAgreement;
        this.tvForgetPassword = tvForgetPassword;
        this.tvEmailLogin = tvEmailLogin;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static PasswordLoginBinding inflate(LayoutInflater inflater) {
        // All checks live in bind, so both entry points share one set of lookups and one error
        // message.
        return bind(inflater.inflate(R.layout.activity_password_login, null, false));
    }

    /**
     * Looks the views up in layout order; the exception names the first missing one.
     */
    public static PasswordLoginBinding bind(View rootView) {
        // Declared outside the labeled block so the code after the block can still read the id of
        // the failed lookup.
        int id;
        // break missingId jumps to the first statement after this block and skips the return. The
        // block can end only by such a break or by returning the binding.
        missingId:
        {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }
            id = R.id.et_phone;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }
            id = R.id.img_delete_phone;
            ImageView imgDeletePhone = ViewBindings.findChildViewById(rootView, id);
            if (imgDeletePhone == null) {
                break missingId;
            }
            // Worked case: img_back, et_phone and img_delete_phone are present but et_password is
            // absent. id is then R.id.et_password when the check below breaks, the exception names
            // that id, and the remaining nine lookups never run.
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
            // The check box is looked up apart from its fl_show_password frame, and each must
            // exist on its own for bind to succeed.
            id = R.id.cb_show_password;
            CheckBox passwordVisibleCheck = ViewBindings.findChildViewById(rootView, id);
            if (passwordVisibleCheck == null) {
                break missingId;
            }
            id = R.id.btn_login;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }
            id = R.id.fl_agreement;
            FrameLayout flAgreement = ViewBindings.findChildViewById(rootView, id);
            if (flAgreement == null) {
                break missingId;
            }
            // As with the password toggle, the agreement check box and its fl_agreement frame are
            // separate required views.
            id = R.id.cb_agreement;
            CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckBox == null) {
                break missingId;
            }
            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }
            id = R.id.tv_forget_password;
            TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPassword == null) {
                break missingId;
            }
            id = R.id.tv_email_login;
            TextView tvEmailLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailLogin == null) {
                break missingId;
            }
            // The cast expects the view passed to bind to be a LinearLayout. Binding a tree with
            // another root type throws ClassCastException even when all thirteen children were
            // found.
            return new PasswordLoginBinding((LinearLayout) rootView, imgBack, phoneInput, imgDeletePhone, passwordInput, imgDeletePass, flShowPassword, passwordVisibleCheck, loginButton, flAgreement, agreementCheckBox, tvAgreement, tvForgetPassword, tvEmailLogin);
        }
        // getResourceName gives the name in the form package:type/entry, so the message shows
        // which view was absent without decoding an int.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

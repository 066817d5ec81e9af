/*
 * Maps the phone-login layout to typed fields. They cover a back image, phone and code inputs each
 * with a delete image, a send-code text, a login Button, an agreement frame, check box and text,
 * and texts that lead to password and email login. inflate inflates activity_phone_login with no
 * parent and passes the root to bind, which also accepts a tree inflated elsewhere. bind runs
 * twelve lookups inside a labeled block, leaves at the first null via break, and then throws
 * naming that id. Only when all twelve succeed does it build the binding.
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
 * Views of activity_phone_login.xml, a LinearLayout root. Every field is non-null once bind succeeds.
 */
public final class PhoneLoginBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView imgBack;
    public final EditText phoneInput;
    public final ImageView imgDeletePhone;
    public final EditText codeInput;
    public final ImageView imgDeleteCode;
    public final TextView tvSendCode;
    public final Button loginButton;
    public final FrameLayout flAgreement;
    public final CheckBox agreementCheckBox;
    public final TextView tvAgreement;
    public final TextView tvPasswordLogin;
    public final TextView tvEmailLogin;

    public PhoneLoginBinding(LinearLayout rootLayout, ImageView imgBack, EditText phoneInput, ImageView imgDeletePhone, EditText codeInput, ImageView imgDeleteCode, TextView tvSendCode, Button loginButton, FrameLayout flAgreement, CheckBox agreementCheckBox, TextView tvAgreement, TextView tvPasswordLogin, TextView tvEmailLogin) {
        this.rootLayout = rootLayout;
        this.imgBack = imgBack;
        this.phoneInput = phoneInput;
        this.imgDeletePhone = imgDeletePhone;
        this.codeInput = codeInput;
        this.imgDeleteCode = imgDeleteCode;
        this.tvSendCode = tvSendCode;
        this.loginButton = loginButton;
        this.flAgreement = flAgreement;
        this.agreementCheckBox = agreementCheckBox;
        this.tvAgreement = tvAgreement;
        this.tvPasswordLogin = tvPasswordLogin;
        this.tvEmailLogin = tvEmailLogin;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static PhoneLoginBinding inflate(LayoutInflater inflater) {
        // Delegates to bind so inflating and binding an existing view go through the same checks
        // and the same error message.
        return bind(inflater.inflate(R.layout.activity_phone_login, null, false));
    }

    /**
     * Looks the views up in layout order; the exception names the first missing one.
     */
    public static PhoneLoginBinding bind(View rootView) {
        // Lives outside the labeled block so the throw after the block can still see the last id
        // tried.
        int id;
        // A break to this label skips the return and lands on the throw. The block has no other
        // way out besides the return.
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
            // Worked case: the first three views exist but et_code does not. id is then
            // R.id.et_code when this check breaks, so the message names et_code and the eight
            // lookups after it are skipped.
            id = R.id.et_code;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }
            id = R.id.img_delete_code;
            ImageView imgDeleteCode = ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteCode == null) {
                break missingId;
            }
            // The send-code text is required like the inputs; a layout without it fails bind even
            // though login by code could not work otherwise.
            id = R.id.tv_send_code;
            TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCode == null) {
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
            // The agreement check box and its fl_agreement frame are looked up separately, and
            // each must be present.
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
            id = R.id.tv_password_login;
            TextView tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordLogin == null) {
                break missingId;
            }
            id = R.id.tv_email_login;
            TextView tvEmailLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailLogin == null) {
                break missingId;
            }
            // The cast requires the view given to bind to be a LinearLayout; another root type
            // throws ClassCastException after all twelve children were found.
            return new PhoneLoginBinding((LinearLayout) rootView, imgBack, phoneInput, imgDeletePhone, codeInput, imgDeleteCode, tvSendCode, loginButton, flAgreement, agreementCheckBox, tvAgreement, tvPasswordLogin, tvEmailLogin);
        }
        // getResourceName yields a name of the form package:type/entry, which makes the absent
        // view readable in the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

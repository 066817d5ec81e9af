/*
 * Inflates activity_email_login and binds its thirteen child views into a holder rooted at a
 * LinearLayout. inflate only inflates and hands the tree to bind. bind is public and accepts any
 * root view, so a caller that already has the tree can bind it without inflating again. bind
 * checks each id in turn inside a labeled block: success returns from inside the block, and any
 * failure breaks out to a single throw that reports the id being searched at that moment. No
 * listener, text or state is set here.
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
 * Views of activity_email_login.xml, a LinearLayout root. Every field is non-null once bind succeeds.
 */
public final class EmailLoginBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView imgBack;
    public final EditText etEmail;
    public final ImageView imgDeletePhone;
    public final EditText etPassword;
    public final ImageView imgDeletePass;
    public final FrameLayout flShowPassword;
    public final CheckBox cbShowPassword;
    public final Button btnLogin;
    public final FrameLayout flAgreement;
    public final CheckBox cbAgreement;
    public final TextView tvAgreement;
    public final TextView tvPasswordLogin;
    public final TextView tvPhoneLogin;

    public EmailLoginBinding(LinearLayout rootLayout, ImageView imgBack, EditText etEmail, ImageView imgDeletePhone, EditText etPassword, ImageView imgDeletePass, FrameLayout flShowPassword, CheckBox cbShowPassword, Button btnLogin, FrameLayout flAgreement, CheckBox cbAgreement, TextView tvAgreement, TextView tvPasswordLogin, TextView tvPhoneLogin) {
        this.rootLayout = rootLayout;
        this.imgBack = imgBack;
        this.etEmail = etEmail;
        this.imgDeletePhone = imgDeletePhone;
        this.etPassword = etPassword;
        this.imgDeletePass = imgDeletePass;
        this.flShowPassword = flShowPassword;
        this.cbShowPassword = cbShowPassword;
        this.btnLogin = btnLogin;
        this.flAgreement = flAgreement;
        this.cbAgreement = cbAgreement;
        this.tvAgreement = tvAgreement;
        this.tvPasswordLogin = tvPasswordLogin;
        this.tvPhoneLogin = tvPhoneLogin;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static EmailLoginBinding inflate(LayoutInflater inflater) {
        // The null parent leaves the new root detached. Any id bind cannot find raises a
        // NullPointerException out of this method as well.
        return bind(inflater.inflate(R.layout.activity_email_login, null, false));
    }

    /**
     * Looks the views up in layout order; the exception names the first missing one.
     */
    public static EmailLoginBinding bind(View rootView) {
        // Has no initializer but is definitely assigned wherever it is read, since every break
        // follows an assignment to it. It always holds the id of the lookup in progress.
        int id;
        // The only normal exit from this block is the return at its end. The code after the block
        // therefore runs only when a break fired on a missing view.
        missingId:
        {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }
            // Trace: if img_back is found but et_email is not, id is R.id.et_email when the break
            // fires. The message then names et_email, and the ImageView already found is dropped.
            id = R.id.et_email;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }
            id = R.id.img_delete_phone;
            ImageView imgDeletePhone = ViewBindings.findChildViewById(rootView, id);
            if (imgDeletePhone == null) {
                break missingId;
            }
            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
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
            CheckBox cbShowPassword = ViewBindings.findChildViewById(rootView, id);
            if (cbShowPassword == null) {
                break missingId;
            }
            id = R.id.btn_login;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }
            id = R.id.fl_agreement;
            FrameLayout flAgreement = ViewBindings.findChildViewById(rootView, id);
            if (flAgreement == null) {
                break missingId;
            }
            id = R.id.cb_agreement;
            CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreement == null) {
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
            id = R.id.tv_phone_login;
            TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneLogin == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a LinearLayout; bind does not
            // check the root's type before the lookups.
            return new EmailLoginBinding((LinearLayout) rootView, imgBack, etEmail, imgDeletePhone, etPassword, imgDeletePass, flShowPassword, cbShowPassword, btnLogin, flAgreement, cbAgreement, tvAgreement, tvPasswordLogin, tvPhoneLogin);
        }
        // getResourceName yields the package:type/entry form of id, which is appended to the
        // message prefix.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

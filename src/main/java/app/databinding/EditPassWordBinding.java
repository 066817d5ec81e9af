/*
 * Inflates activity_mine_edit_password and binds twelve views, including the nested title bar
 * binding, into a holder rooted at a LinearLayout. inflate walks the ids in a fixed order and
 * stops at the first one not found. It then throws the NullPointerException built by missing,
 * which names that id, so on success every field is non-null. The title bar view is wrapped by
 * TitleBarBinding.bind as soon as it is found, before any other lookup. Nothing here attaches
 * listeners or reads input; the fields only hold references for the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.business.school.R;

/**
 * View binding of activity_mine_edit_password: password change / reset (EditPassWordActivity).
 */
public final class EditPassWordBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; every lookup in inflate searches
     * below this object.
     */
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final EditText etOldPassword;
    public final EditText etCode;
    public final ImageView imgDeleteCode;
    public final TextView tvGetCode;
    public final TextView tvSendCode;
    public final EditText etPassword;
    public final ImageView imgDeletePass;
    public final CheckBox cbShowPassword;
    public final TextView btnConfirm;
    public final EditText etConfirmPassword;

    public EditPassWordBinding(LinearLayout rootLayout, TitleBarBinding titleBar, EditText etOldPassword, EditText etCode, ImageView imgDeleteCode, TextView tvGetCode, TextView tvSendCode, EditText etPassword, ImageView imgDeletePass, CheckBox cbShowPassword, TextView btnConfirm, EditText etConfirmPassword) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.etOldPassword = etOldPassword;
        this.etCode = etCode;
        this.imgDeleteCode = imgDeleteCode;
        this.tvGetCode = tvGetCode;
        this.tvSendCode = tvSendCode;
        this.etPassword = etPassword;
        this.imgDeletePass = imgDeletePass;
        this.cbShowPassword = cbShowPassword;
        this.btnConfirm = btnConfirm;
        this.etConfirmPassword = etConfirmPassword;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Builds the exception without throwing it, so each call site can write throw missing(...) and
     * the compiler sees that branch end. getResourceName turns the int id into its
     * package:type/entry form for the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static EditPassWordBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the tree detached, with no parent yet to
        // receive the root's layout_ attributes.
        View view = layoutInflater.inflate(R.layout.activity_mine_edit_password, null, false);
        View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar_view);
        if (titleBarView == null) {
            throw missing(view, R.id.title_bar_view);
        }
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        // Each lookup is checked immediately, so the order of these checks decides which id the
        // message names when several are absent. For example, with both et_code and et_password
        // missing, et_code is reported.
        EditText etOldPassword = ViewBindings.findChildViewById(view, R.id.et_old_password);
        if (etOldPassword == null) {
            throw missing(view, R.id.et_old_password);
        }
        EditText etCode = ViewBindings.findChildViewById(view, R.id.et_code);
        if (etCode == null) {
            throw missing(view, R.id.et_code);
        }
        ImageView imgDeleteCode = ViewBindings.findChildViewById(view, R.id.img_delete_code);
        if (imgDeleteCode == null) {
            throw missing(view, R.id.img_delete_code);
        }
        TextView tvGetCode = ViewBindings.findChildViewById(view, R.id.tv_get_code);
        if (tvGetCode == null) {
            throw missing(view, R.id.tv_get_code);
        }
        TextView tvSendCode = ViewBindings.findChildViewById(view, R.id.tv_send_code);
        if (tvSendCode == null) {
            throw missing(view, R.id.tv_send_code);
        }
        EditText etPassword = ViewBindings.findChildViewById(view, R.id.et_password);
        if (etPassword == null) {
            throw missing(view, R.id.et_password);
        }
        ImageView imgDeletePass = ViewBindings.findChildViewById(view, R.id.img_delete_pass);
        if (imgDeletePass == null) {
            throw missing(view, R.id.img_delete_pass);
        }
        CheckBox cbShowPassword = ViewBindings.findChildViewById(view, R.id.cb_show_password);
        if (cbShowPassword == null) {
            throw missing(view, R.id.cb_show_password);
        }
        TextView btnConfirm = ViewBindings.findChildViewById(view, R.id.btn_confirm);
        if (btnConfirm == null) {
            throw missing(view, R.id.btn_confirm);
        }
        EditText etConfirmPassword = ViewBindings.findChildViewById(view, R.id.et_confirm_password);
        if (etConfirmPassword == null) {
            throw missing(view, R.id.et_confirm_password);
        }
        // The cast throws ClassCastException unless the layout root is a LinearLayout. Arguments
        // must match the constructor's parameter order. Several share a type (four EditTexts,
        // three TextViews), so a swap still compiles and binds the wrong view.
        return new EditPassWordBinding((LinearLayout) view, titleBar, etOldPassword, etCode, imgDeleteCode, tvGetCode, tvSendCode, etPassword, imgDeletePass, cbShowPassword, btnConfirm, etConfirmPassword);
    }
}

/*
 * Inflates the first phone-change layout and keeps typed references to its root LinearLayout, its
 * title bar binding and five child views. Among these five, only edtCode takes input; the phone
 * appears in the plain TextView tvPhone. inflate checks each id in order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding holds every
 * looked-up view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.business.school.R;

/**
 * View binding of activity_mine_phone_change: phone change, step 1: verify the old phone (PhoneChangeActivity).
 */
public final class ActivityPhoneChangeBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvPhone;
    public final EditText edtCode;
    public final ImageView imgDeleteCode;
    public final TextView tvGetCode;
    public final TextView btnConfirm;

    /**
     * Assigns the views as given; it does no checking, so a binding built here directly can hold
     * nulls that inflate would have rejected.
     */
    public ActivityPhoneChangeBinding(LinearLayout rootLayout, TitleBarBinding titleBar, TextView tvPhone, EditText edtCode, ImageView imgDeleteCode, TextView tvGetCode, TextView btnConfirm) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.tvPhone = tvPhone;
        this.edtCode = edtCode;
        this.imgDeleteCode = imgDeleteCode;
        this.tvGetCode = tvGetCode;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Returns the exception for the caller to throw, with the id's resource name in the message so
     * a log shows which view the layout lacks.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityPhoneChangeBinding inflate(LayoutInflater layoutInflater) {
        // The view is inflated without a parent and not attached, so getRoot() must be handed to
        // the screen afterwards.
        View view = layoutInflater.inflate(R.layout.activity_mine_phone_change, null, false);
        View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar_view);
        if (titleBarView == null) {
            throw missing(view, R.id.title_bar_view);
        }
        // The title bar view found above is passed to TitleBarBinding.bind, and the resulting
        // nested binding is stored instead of the raw View.
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        // findChildViewById is generic, so the cast to TextView happens at this assignment; a view
        // of an unrelated class under tv_phone throws ClassCastException instead of the
        // missing-view error.
        TextView tvPhone = ViewBindings.findChildViewById(view, R.id.tv_phone);
        if (tvPhone == null) {
            throw missing(view, R.id.tv_phone);
        }
        EditText edtCode = ViewBindings.findChildViewById(view, R.id.edt_code);
        if (edtCode == null) {
            throw missing(view, R.id.edt_code);
        }
        ImageView imgDeleteCode = ViewBindings.findChildViewById(view, R.id.img_delete_code);
        if (imgDeleteCode == null) {
            throw missing(view, R.id.img_delete_code);
        }
        TextView tvGetCode = ViewBindings.findChildViewById(view, R.id.tv_get_code);
        if (tvGetCode == null) {
            throw missing(view, R.id.tv_get_code);
        }
        TextView btnConfirm = ViewBindings.findChildViewById(view, R.id.btn_confirm);
        if (btnConfirm == null) {
            throw missing(view, R.id.btn_confirm);
        }
        // The cast of the root to LinearLayout comes last, after all ids have been found.
        return new ActivityPhoneChangeBinding((LinearLayout) view, titleBar, tvPhone, edtCode, imgDeleteCode, tvGetCode, btnConfirm);
    }
}

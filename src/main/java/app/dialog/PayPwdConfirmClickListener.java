/*
 * Confirm handler for a password dialog: reads the entered password and passes it, with the
 * selected conference, to the list fragment's joinConference, then dismisses the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.course.classes.ConferenceListFragment;
import com.business.bean.ConferenceBean;
import com.business.widget.PayPwdEditText;

import java.util.Objects;

public final class PayPwdConfirmClickListener implements View.OnClickListener {

    public final androidx.fragment.app.ConferencePasswordTarget pair;
    public final PayPwdEditText passwordEditText;
    public final AlertDialog dialog;

    public PayPwdConfirmClickListener(androidx.fragment.app.ConferencePasswordTarget pair, PayPwdEditText passwordEditText, AlertDialog alertDialog) {
        this.pair = pair;
        this.passwordEditText = passwordEditText;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        String payPwd = passwordEditText.getPwdText();
        // pair 中保存了会议列表页面和所选会议
        ConferenceListFragment fragment = (ConferenceListFragment) pair.listPage;
        // Both casts throw ClassCastException if pair holds other types, before anything is sent.
        ConferenceBean.ConferenceDetailBean conferenceDetailBean = (ConferenceBean.ConferenceDetailBean) pair.conference;
        // A null password throws NullPointerException here, so joinConference never receives null
        // and the dialog stays open.
        Objects.requireNonNull(payPwd);
        fragment.joinConference(payPwd, conferenceDetailBean);
        dialog.dismiss();
    }
}

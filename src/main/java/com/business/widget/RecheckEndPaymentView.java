/*
 * Centered popup dialog built from alert_dialog_recheck_end_payment_view, with a close button and
 * a keep-paying button. The popup base class inflates the layout named by getImplLayoutId and then
 * calls onCreate, which looks up both buttons and gives each one a listener built with this view.
 * The caller's Callback2 is stored on the view and read back through getCallback.
 */
package com.business.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.business.module.school.activity.ActivityClickListener;
import com.business.school.R;
import com.lxj.xpopup.core.CenterPopupView;

import kotlin.jvm.internal.Intrinsics;

import app.setting.listener.MultiClickListener;

public final class RecheckEndPaymentView extends CenterPopupView {


    public TextView tvClose;
    public TextView tvKeepPayment;

    /**
     * Null until setCallback is called.
     */
    public Callback2 callback;

    public final Callback2 getCallback() {
        return this.callback;
    }

    public final void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.alert_dialog_recheck_end_payment_view;
    }

    @Override
    public final void onCreate() {
        View found = this.findViewById(R.id.tv_close);
        // Throws a NullPointerException when the layout lacks the view, so both ids must exist in
        // the layout.
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.tvClose = (TextView) found;
        found = this.findViewById(R.id.tv_keep_payment);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.tvKeepPayment = (TextView) found;
        TextView textView = this.tvClose;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvClose");
            throw null;
        } else {
            textView.setOnClickListener(new ActivityClickListener(24, this));
            textView = this.tvKeepPayment;
            if (textView != null) {
                textView.setOnClickListener(new MultiClickListener(27, this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvKeepPayment");
                throw null;
            }
        }
    }


    public RecheckEndPaymentView(Context context) {
        super(context);

        // Throws when context is null.
        Intrinsics.checkNotNullParameter(context, "context");
    }


    public interface Callback2 {

        void close();
    }
}

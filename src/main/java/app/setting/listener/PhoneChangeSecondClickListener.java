/*
 * Handles the clicks of PhoneChangeSecondActivity chosen by type. Type 0 closes the screen. Any
 * other value reads the phone and code fields and posts them as a VerifyNewPhoneApi request, whose
 * reply goes to ChangePhoneListener.
 */
package app.setting.listener;

import android.view.View;

import app.databinding.ActivityPhoneChangeSecondBinding;

import com.business.api.mine.setting.VerifyNewPhoneApi;
import com.business.module.mine.setting.PhoneChangeSecondActivity;
import com.hjq.http.EasyHttp;

public final class PhoneChangeSecondClickListener implements View.OnClickListener {
    public final int type;
    public final PhoneChangeSecondActivity activity;

    /**
     * The argument order is activity, then type, which is the reverse of MultiClickListener's
     * constructor.
     */
    public PhoneChangeSecondClickListener(PhoneChangeSecondActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                PhoneChangeSecondActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            // Every type other than 0 lands here, so 1, 2 and -1 all submit the form.
            default: {
                PhoneChangeSecondActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityPhoneChangeSecondBinding binding = activity.binding;
                if (binding != null) {
                    // No trimming, length or format check is done here, so whatever the two fields
                    // hold is sent as it stands.
                    String phone = binding.edtPhone.getText().toString();
                    ActivityPhoneChangeSecondBinding activityPhoneChangeSecondBinding = activity.binding;
                    if (activityPhoneChangeSecondBinding != null) {
                        String code = activityPhoneChangeSecondBinding.edtCode.getText().toString();
                        EasyHttp.post(activity).api(new VerifyNewPhoneApi().setTel(phone).setCode(code)).request(new ChangePhoneListener(activity));
                        break;
                    } else {
                        // Both binding reads must be non-null; either null makes Intrinsics throw
                        // before any request is made.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}

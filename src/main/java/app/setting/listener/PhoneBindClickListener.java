/*
 * One click handler shared by two views on the phone-binding screen, told apart by the position
 * given at construction: 0 closes the screen and any other value submits the binding. The submit
 * reads the phone and code straight from the input fields, not from the activity's phone and code
 * fields that the watchers keep. It then posts a BindPhoneApi request, whose reply
 * PhoneBindSuccessListener handles.
 */
package app.setting.listener;

import app.databinding.ActivityPhoneBindBinding;
import com.business.api.mine.setting.BindPhoneApi;
import com.business.module.mine.setting.PhoneBindActivity;
import com.hjq.http.EasyHttp;
import kotlin.jvm.internal.Intrinsics;

/**
 * 手机绑定操作监听器
 *
 */
public final class PhoneBindClickListener implements android.view.View.OnClickListener {

    /**
     * Selects the action: 0 closes the screen and anything else submits.
     */
    public final int position;
    public final PhoneBindActivity activity;

    public PhoneBindClickListener(PhoneBindActivity act, int pos) {
        this.position = pos;
        this.activity = act;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (position) {
            case 0:
                // 返回按钮
                Intrinsics.checkNotNullParameter(activity, "");
                activity.finish();
                break;
            default:
                // 确认绑定按钮
                Intrinsics.checkNotNullParameter(activity, "");
                ActivityPhoneBindBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The phone is read from the EditText at click time and no length check is made
                // here; the bind button's enabled state is set by the text watchers.
                String phone = binding.etPhone.getText().toString();

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String code = binding.etCode.getText().toString();

                // The code and phone are sent as typed, and PhoneBindSuccessListener handles both
                // the success and the failure reply.
                EasyHttp.post(activity)
                        .api(new BindPhoneApi()
                                .setTel(phone)
                                .setCode(code))
                        .request(new PhoneBindSuccessListener(activity));
                break;
        }
    }
}

/*
 * Reacts to the send-code request on the password screen. On success it shows a toast, disables
 * the send button and starts a 60-second PasswordCodeCountDownTimer, which later re-enables the
 * button. On failure it only shows the error text.
 */
package app.setting.listener;

import app.databinding.EditPassWordBinding;
import com.business.base.net.HttpData;
import com.business.module.mine.setting.EditPassWordActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import kotlin.jvm.internal.Intrinsics;

/**
 * 密码重置验证码发送监听器
 *
 */
public final class PasswordCodeSendListener implements OnHttpListener<HttpData<Object>> {

    public final EditPassWordActivity activity;

    public PasswordCodeSendListener(EditPassWordActivity act) {
        this.activity = act;
    }

    @Override
    public void onHttpSuccess(HttpData<Object> result) {
        Intrinsics.checkNotNullParameter((HttpData) result, "result");
        Toaster.show("已发送验证码");
        EditPassWordBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The button is disabled before the timer starts, so it cannot be pressed again during the
        // countdown.
        binding.tvSendCode.setEnabled(false);
        // 启动倒计时
        new PasswordCodeCountDownTimer(activity).start();
    }

    @Override
    public void onHttpFail(Exception exception) {
        String msg = exception != null ? exception.getMessage() : null;
        // String.valueOf turns a null message into the text "null".
        Toaster.show(String.valueOf(msg));
    }
}

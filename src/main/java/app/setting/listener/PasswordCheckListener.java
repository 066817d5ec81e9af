/*
 * Handles the reply of a password-status check and, on success, chains the actual reset request.
 * It first records a flag from the reply in the activity's hasPassword. It then builds one of two
 * reset APIs from the activity's phone, code and password fields and posts it, and
 * PasswordResetSuccessListener later reads that flag.
 */
package app.setting.listener;

import com.business.api.login.ResetPwdApi;
import com.business.api.login.ResetPwdByOldApi;
import com.business.base.net.HttpData;
import com.business.bean.CheckPasswordBean;
import com.business.module.mine.setting.EditPassWordActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import kotlin.jvm.internal.Intrinsics;

/**
 * 密码重置检查监听器
 *
 */
public final class PasswordCheckListener implements OnHttpListener<HttpData<CheckPasswordBean>> {

    public final EditPassWordActivity activity;

    public PasswordCheckListener(EditPassWordActivity act) {
        this.activity = act;
    }

    @Override
    public void onHttpSuccess(HttpData<CheckPasswordBean> httpData) {
        boolean pwdSet;
        if (httpData != null) {
            CheckPasswordBean body = httpData.getData();
            // hasPassword becomes true only when the body reports is_set_pwd as exactly
            // Boolean.FALSE; a null reply, a null body, a null field or TRUE all give false.
            pwdSet = (body != null) ? Intrinsics.areEqual(body.getIs_set_pwd(), Boolean.FALSE) : false;
        } else {
            pwdSet = false;
        }
        activity.hasPassword = pwdSet;

        // An empty phone means old-password mode, so the request sends the old and new passwords;
        // otherwise it sends the phone, the code and the new password.
        IRequestApi api = (activity.phone.length() == 0)
                ? new ResetPwdByOldApi().setOldPwd(activity.oldPassword).setNewPwd(activity.newPassword)
                : new ResetPwdApi().setTel(activity.phone).setCode(activity.code).setNewPwd(activity.newPassword);
        Intrinsics.checkNotNull(api);

        EasyHttp.post(activity)
                .api(api)
                .request(new PasswordResetSuccessListener(activity));
    }

    @Override
    public void onHttpFail(Exception exception) {
        String msg = exception != null ? exception.getMessage() : null;
        // On failure no reset is sent, and the exception message, which may be null, is shown.
        Toaster.show(msg);
    }
}

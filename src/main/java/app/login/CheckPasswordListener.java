/*
 * Decides where the user goes after a phone login, based on the reply to the password-status
 * request that LoginResultListener sends. If the request fails, the home screen opens from the
 * login activity. If it succeeds, the set-password screen opens only when the server reports that
 * no password is set, and the login activity is then finished in every success case.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;

import com.business.base.net.HttpData;
import com.business.bean.CheckPasswordBean;
import com.business.module.entrance.home.HomeActivity;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.entrance.login.SetPassWordActivity;
import com.hjq.http.listener.OnHttpListener;

import kotlin.jvm.internal.Intrinsics;

public final class CheckPasswordListener implements OnHttpListener<HttpData<CheckPasswordBean>> {
    public final PhoneLoginActivity activity;

    public CheckPasswordListener(PhoneLoginActivity phoneLoginActivity) {
        this.activity = phoneLoginActivity;
    }

    @Override // com.hjq.http.listener.OnHttpListener
    public void onHttpFail(Exception exc) {
        PhoneLoginActivity phoneLoginActivity = this.activity;
        Intent intent = new Intent(phoneLoginActivity.getContext(), HomeActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. An
        // Activity context starts it in its own task.
        if (!(phoneLoginActivity.getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        phoneLoginActivity.startActivity(intent);
    }

    @Override // com.hjq.http.listener.OnHttpListener
    public void onHttpSuccess(HttpData<CheckPasswordBean> httpData) {
        CheckPasswordBean data;
        // This is true only when the reply, its data and is_set_pwd all exist and the flag equals
        // Boolean.FALSE. A null reply, null data or null flag counts as a password already set.
        boolean needSetPassword = (httpData == null || (data = httpData.getData()) == null) ? false : Intrinsics.areEqual(data.getIs_set_pwd(), Boolean.FALSE);
        PhoneLoginActivity phoneLoginActivity = this.activity;
        if (needSetPassword) {
            phoneLoginActivity.startActivity(new Intent(phoneLoginActivity.getContext(), SetPassWordActivity.class));
        }
        // This runs on both paths, so when the set-password screen opens it takes the login
        // screen's place instead of sitting on top of it.
        phoneLoginActivity.finish();
    }
}

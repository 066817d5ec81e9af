/*
 * Receives the result of a password-status request and writes it into the subtitle of the
 * account-safety screen. The screen's binding must already be set when the response arrives, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.setting.listener;

import app.databinding.CollapsingPageBinding;

import com.business.base.net.HttpData;
import com.business.bean.CheckPasswordBean;
import com.business.module.mine.setting.AccountSafeActivity;
import com.hjq.http.listener.OnHttpListener;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSafeStatusListener implements OnHttpListener<HttpData<CheckPasswordBean>> {
    public final AccountSafeActivity activity;

    public AccountSafeStatusListener(AccountSafeActivity self) {
        this.activity = self;
    }

    public final void onHttpSuccess(HttpData<CheckPasswordBean> obj) {
        CheckPasswordBean checkPasswordBean = (CheckPasswordBean) ((HttpData) obj).getData();
        // A response with no data leaves the subtitle unchanged, as does a failed request, since
        // onHttpFail is empty.
        if (checkPasswordBean != null) {
            // The boxed flag is unboxed here, so the data must carry a non-null value.
            boolean booleanValue = checkPasswordBean.getIs_set_pwd().booleanValue();
            AccountSafeActivity accountSafeActivity = this.activity;
            accountSafeActivity.getClass();
            // A false flag writes "未设置" and a true flag writes "去修改" into the same subtitle view.
            if (!booleanValue) {
                CollapsingPageBinding collapsingPageBinding = accountSafeActivity.binding;
                if (collapsingPageBinding != null) {
                    collapsingPageBinding.subtitleText.setText("未设置");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                CollapsingPageBinding collapsingPageBinding2 = accountSafeActivity.binding;
                if (collapsingPageBinding2 != null) {
                    collapsingPageBinding2.subtitleText.setText("去修改");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    public final void onHttpFail(Exception exc) {
    }
}

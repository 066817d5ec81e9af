/*
 * Handles the reply to a phone login request. A failed request shows the exception message as a
 * toast. A success with code 10 shows a popup built from the reply's reason and expiry time. Any
 * other success stores the returned token in UserSession, posts a LoginInfoUpdatedEvent on the
 * default EventBus, and then sends a CheckPasswordApi request whose reply CheckPasswordListener
 * handles.
 */
package app.login;

import com.business.api.mine.CheckPasswordApi;
import com.business.base.net.HttpData;
import com.business.bean.LoginBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.widget.AccountBannedView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

import app.click.UserSession;
import app.event.LoginInfoUpdatedEvent;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResultListener implements OnHttpListener<HttpData<LoginBean>> {
    public final PhoneLoginActivity activity;

    public LoginResultListener(PhoneLoginActivity phoneLoginActivity) {
        this.activity = phoneLoginActivity;
    }

    @Override // com.hjq.http.listener.OnHttpListener
    public void onHttpFail(Exception exc) {
        // A null exception or a null message both show the text "null", because String.valueOf
        // never returns null.
        Toaster.show(String.valueOf(exc != null ? exc.getMessage() : null));
    }

    @Override // com.hjq.http.listener.OnHttpListener
    public void onHttpSuccess(HttpData<LoginBean> httpData) {
        PhoneLoginActivity context = this.activity;
        String token = null;
        // code 10: the account is banned
        if (httpData != null && httpData.getCode() == 10) {
            LoginBean data = httpData.getData();
            String close_off_reason = data != null ? data.getClose_off_reason() : null;
            // A missing reason or expiry time becomes an empty string, so the popup always gets
            // non-null text.
            if (close_off_reason == null) {
                close_off_reason = "";
            }
            LoginBean data2 = httpData.getData();
            String close_off_exp_time = data2 != null ? data2.getClose_off_exp_time() : null;
            Intrinsics.checkNotNullParameter(context, "context");
            BasePopupView accountBannedView = new AccountBannedView(context, close_off_reason, close_off_exp_time != null ? close_off_exp_time : "");
            PopupInfo popupInfo = new PopupInfo();
            // With auto-dismiss off and both dismiss flags false, the popup does not close on an
            // outside tap or on Back.
            popupInfo.autoDismiss = false;
            popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.FALSE;
            accountBannedView.popupInfo = popupInfo;
            accountBannedView.show();
        } else {
            Toaster.show("");
            String currentToken = UserSession.token;
            if (httpData != null) {
                LoginBean data3 = httpData.getData();
                if (data3 != null) {
                    token = data3.getToken();
                }
            }
            // A reply without data or without a token is saved as an empty string, not null.
            UserSession.saveToken(token != null ? token : "");
            LoginInfoUpdatedEvent loginEvent = new LoginInfoUpdatedEvent();
            // The event is posted after the token is saved, so a subscriber that reads UserSession
            // on this event sees the new token.
            EventBus.getDefault().post(loginEvent);
            if (httpData != null) {
                LoginBean loginData = httpData.getData();
            }
            // This call comes last. Its listener decides which screen follows and finishes this
            // activity when the reply succeeds.
            EasyHttp.post(context).api(new CheckPasswordApi()).request(new CheckPasswordListener(context));
        }
    }
}

/*
 * Receives WeChat payment results. initView registers the app with the WeChat SDK and hands it the
 * launch intent, and onNewIntent does the same for later intents; the SDK then calls back onResp.
 * For a pay response, success posts PaySuccessEvent, while failure or cancel shows a result dialog
 * on the activity held in the static payingActivity. PayFinishedEvent follows in every pay case,
 * and the activity finishes after any response. payingActivity is shared static state that this
 * class clears once a result is handled.
 */
package com.business.school.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dialog.CommonDialogs;
import app.event.PayFinishedEvent;
import app.event.PaySuccessEvent;

import com.business.base.BaseActivity;
import com.hjq.toast.Toaster;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Created in initView, which must run before onNewIntent uses it.
     */
    public IWXAPI wxApi;

    /**
     * Held weakly so this static field does not keep the paying screen alive; get() can return
     * null once that screen is collected.
     */
    public static WeakReference<Activity> payingActivity = null;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void initView() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return the newest one.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {

    }

    @Override
    public final void onResp(BaseResp resp) {

        // Responses of any other type skip both events and only finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            // In the WeChat SDK, 0 means success, -1 a general error and -2 a user cancel. Any
            // other code, such as -3, shows no dialog but still posts PayFinishedEvent.
            if (resp.errCode == 0){
                Toaster.show("支付成功");
                WXPayEntryActivity.payingActivity = null;
                org.greenrobot.eventbus.EventBus.getDefault().post(new PaySuccessEvent());
            }else {
                if (resp.errCode == -1) {
                    // 显示失败原因
                    if (WXPayEntryActivity.payingActivity != null) {
                        // get() may yield null if the paying screen has been collected, and that
                        // value is passed to the dialog helper unchanged.
                        CommonDialogs.showPayResultDialog(WXPayEntryActivity.payingActivity.get(), "支付失败");
                        WXPayEntryActivity.payingActivity = null;
                    }
                } else if (resp.errCode == -2) {
                    // 显示取消
                    if (WXPayEntryActivity.payingActivity != null) {
                        CommonDialogs.showPayResultDialog(WXPayEntryActivity.payingActivity.get(), "用户取消支付");
                        WXPayEntryActivity.payingActivity = null;
                    }
                }

            }

            org.greenrobot.eventbus.EventBus.getDefault().post(new PayFinishedEvent()); // 确保在所有情况下都发送 PayFinishedEvent

        }

        // Finishes whether or not the response was a payment, so this screen never stays open.
        finish();

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLeftClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }
}

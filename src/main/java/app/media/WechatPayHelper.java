/*
 * Starts payments in two ways: payAsync runs a LambdaRunnable with the activity and order string
 * on a new thread, and payWithWechat registers the app id with the WeChat SDK and sends a PayReq
 * built from an order bean. The paying activity is stored in a weak reference on
 * WXPayEntryActivity, so that activity can reach it without keeping it alive.
 */
package app.media;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.business.bean.CreateWXOrderBean;
import com.business.school.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import app.tasks.LambdaRunnable;
import kotlin.jvm.internal.Intrinsics;

/**
 * 支付助手类
 */
public final class WechatPayHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static PayCallback callback;

    @SuppressLint("LogNotTimber")
    public static final void payAsync(@NonNull FragmentActivity activity, @NonNull String payInfo) {
        // 开启新线程执行支付
        new Thread(new LambdaRunnable(3, activity, payInfo)).start();
    }
    @SuppressLint("LogNotTimber")
    public static final void payWithWechat(@NonNull FragmentActivity activity, @NonNull CreateWXOrderBean wechatPay){
        WXPayEntryActivity.payingActivity = new WeakReference<>(activity);

        wechatPay.toString();

        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, wechatPay.getAppid(), true);
        Intrinsics.checkNotNullExpressionValue(wxapi, "createWXAPI(...)");
        wxapi.registerApp(wechatPay.getAppid());

        PayReq payReq = new PayReq();
        payReq.appId = wechatPay.getAppid();
        payReq.partnerId = wechatPay.getPartnerid();
        payReq.prepayId = wechatPay.getPrepayid();
        payReq.packageValue = wechatPay.getPackageX();
        payReq.nonceStr = wechatPay.getNoncestr();
        // Every field is copied unchanged from the order bean; only the timestamp is converted,
        // because PayReq holds it as a String.
        payReq.timeStamp = String.valueOf(wechatPay.getTimestamp());
        payReq.sign = wechatPay.getSign();

        wxapi.sendReq(payReq);
    }


}

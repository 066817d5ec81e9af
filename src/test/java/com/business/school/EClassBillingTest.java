package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.business.module.school.activity.EClassEnrollActivity;
import com.business.school.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.FragmentPaymentBinding;

/** Enrolling and paying by WeChat Pay or Alipay (billing) leaves the order unpaid and the payment screen open. */
@RunWith(RobolectricTestRunner.class)
public class EClassBillingTest extends StartTestSupport {

    @Test
    public void wechatAndAlipayLeaveTheOrderUnpaid() throws Exception {
        SchoolSteps.signIn(server, 1, "0.00");
        SchoolSteps.clickCollege(SchoolSteps.openSchoolTab(startApp()), 0);
        EClassEnrollActivity enroll = open(EClassEnrollActivity.class);
        Fragment host = enroll.getSupportFragmentManager().findFragmentById(R.id.eclass_nav_host);
        FragmentPaymentBinding pay = SchoolSteps.openPayment(host).getBinding();
        JsonArray orders = server.data().getAsJsonArray("college_orders");
        // seeded is the count before paying, so orders.get(seeded) is the first order this test
        // creates and seeded + 1 the second.
        int seeded = orders.size();

        // WeChat is installed (the weixin:// scheme opens). The balance is short, so WeChat is preselected.
        ResolveInfo wechat = new ResolveInfo();
        wechat.activityInfo = new ActivityInfo();
        wechat.activityInfo.packageName = "com.tencent.mm";
        wechat.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://")), wechat);
        pay.tvPay.performClick();
        waitFor(() -> WXPayEntryActivity.payingActivity != null);
        // WeChat (a device) answers the payment request as cancelled, through the app's pay entry screen.
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        // The entry activity is built and set up as if launched, and onResp is called on it
        // directly; idling the main looper then runs the posted work that shows the dialog.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancelled);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户取消支付", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // The order from the WeChat attempt must keep is_pay 0 after the cancel.
        assertEquals(0, orders.get(seeded).getAsJsonObject().get("is_pay").getAsInt());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        pay.rlAli.performClick();
        Thread.sleep(600); // the confirm button takes no second tap within half a second of the first
        pay.tvPay.performClick();
        // Two orders past the seed: one from the WeChat attempt, one from the Alipay attempt.
        waitFor(() -> orders.size() == seeded + 2);
        // The short sleep and looper idle let any pending callback from the Alipay attempt run
        // before the checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, orders.get(seeded + 1).getAsJsonObject().get("is_pay").getAsInt());
        assertFalse(enroll.isFinishing());
        // No pending activity start means the payment did not move the app to another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

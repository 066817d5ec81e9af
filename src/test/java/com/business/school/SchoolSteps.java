package com.business.school;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.UserInfo;
import com.business.fragment.EClassDetailFragment;
import com.business.fragment.EClassPaymentFragment;
import com.business.module.entrance.home.HomeActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.click.UserSession;
import app.databinding.MainTabBinding;
import backend.StubServer;

import school.SchoolFragment;

/** Shared steps of the school-tab tests: open the tab, click a listed college. */
final class SchoolSteps {

    private SchoolSteps() {
    }

    /** Clicks the bottom bar's school tab and returns the tab's fragment once its first load answered. */
    static SchoolFragment openSchoolTab(HomeActivity home) throws InterruptedException {
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        bar.measure(0, 0);
        bar.layout(0, 0, 1080, 160);
        bar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SchoolFragment[] school = new SchoolFragment[1];
        StartTestSupport.waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof SchoolFragment && f.getView() != null) {
                    school[0] = (SchoolFragment) f;
                }
            }
            return school[0] != null && school[0].commonLayout.getStatus() != app.playback.widget.LayoutStatus.STATUS_LOADING;
        });
        return school[0];
    }

    /** Signs user uid in as the app's login does: the server's session, the app's stored token and user info. */
    static void signIn(StubServer server, int uid, String balance) {
        JsonObject user = server.data().getAsJsonArray("users").get(uid - 1).getAsJsonObject();
        user.addProperty("account_balance", balance);
        server.data().getAsJsonObject("sessions").addProperty("token-" + uid, uid);
        UserSession.saveToken("token-" + uid);
        UserSession.saveUserInfo(new Gson().fromJson(user, UserInfo.class));
    }

    /** Clicks the college at this position of the school list. */
    static void clickCollege(SchoolFragment school, int position) {
        clickRow((RecyclerView) school.binding.thirdView, position);
    }

    /** Lays the list out and clicks its row at this position. */
    static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the e-class detail in the enrol screen's host: one place, enrol, pay now; returns the payment page. */
    static EClassPaymentFragment openPayment(Fragment host) throws InterruptedException {
        EClassDetailFragment detail = (EClassDetailFragment) host.getChildFragmentManager().getFragments().get(0);
        StartTestSupport.waitFor(() -> detail.schoolDetail != null);
        MainTabBinding tab = detail.getBinding();
        assertTrue(tab.payNow.isShown());
        tab.payNow.performClick();
        // 立即购买 opens the pay layer: one-time payment, the amount and 确认支付
        assertTrue(tab.rlPay.isShown());
        tab.rlPay.performClick();
        tab.etInputAmount.setText("1");
        assertTrue(tab.payNowDialog.isShown());
        tab.payNowDialog.performClick();
        StartTestSupport.waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof EClassPaymentFragment);
        return (EClassPaymentFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}

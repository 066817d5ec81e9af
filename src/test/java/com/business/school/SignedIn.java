package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.mine.account.PayActivity;
import com.google.gson.JsonObject;

import app.click.UserSession;
import app.mine.MineFragment;
import backend.StubServer;

/** Shared steps of the paid-content and play-record tests. */
final class SignedIn {

    private SignedIn() {
    }

    /** Opens a session for a stored user on the stand-in and keeps its token as the app's login does. */
    static void as(StubServer server, int uid) {
        String token = "token-of-" + uid;
        server.data().getAsJsonObject("sessions").addProperty(token, uid);
        UserSession.saveToken(token);
    }

    /** Switches the home shell to its "mine" tab and gives that tab's fragment. */
    static MineFragment mineTab(HomeActivity home) {
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        bar.measure(0, 0);
        bar.layout(0, 0, 1080, 160);
        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("the mine tab shows");
    }

    /** Lays a list out so that its rows exist as views. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Signs user 1 in with this balance, starts the app, lets the mine tab read the user, and opens the checkout of course 4 (seed price 9.90) by its video page's 立即购买. */
    static PayActivity checkout(StubServer server, String balance) throws Exception {
        JsonObject user = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("account_balance", balance);
        as(server, 1);
        HomeActivity home = StartTestSupport.startApp();
        mineTab(home);
        StartTestSupport.waitFor(() -> balance.equals(UserSession.userInfo.getAccount_balance()));
        TabTestSupport.showTab(home, 0);
        VideoDetailActivity video = VideoSteps.openFromDiscover(home, 4).get();
        VideoSteps.page(video);
        View buy = laidOut(video.findViewById(R.id.rv_recommend)).findViewById(R.id.rl_buy);
        assertTrue(buy.isShown());
        assertEquals("立即购买9.90", ((TextView) buy.findViewById(R.id.tv_price)).getText().toString());
        buy.performClick();
        return StartTestSupport.open(PayActivity.class);
    }
}

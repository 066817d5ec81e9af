package com.business.school;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.mine.account.PayActivity;
import com.google.gson.JsonObject;

import app.click.UserSession;
import app.media.MmkvStore;
import com.hjq.gson.factory.GsonFactory;
import download.DownloadCache;
import download.DownloadItem;
import download.ListHolder;
import app.mine.MineFragment;
import backend.StubServer;

/** Shared steps of the paid-content, download and play-record tests. */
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

    /** Signs user 1 in with this balance, starts the app, lets the mine tab read the user, and opens the checkout of course 4 (price 30) as its video page does. */
    static PayActivity checkout(StubServer server, String balance) throws Exception {
        JsonObject user = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("account_balance", balance);
        server.data().getAsJsonArray("courses").get(3).getAsJsonObject().addProperty("price", "30.00");
        as(server, 1);
        HomeActivity home = StartTestSupport.startApp();
        mineTab(home);
        StartTestSupport.waitFor(() -> balance.equals(UserSession.userInfo.getAccount_balance()));
        PayActivity.PayLauncher.start(home, "", "膳食进阶", "30.00", 4);
        return StartTestSupport.open(PayActivity.class);
    }

    /** The downloads that the app keeps, newest first. */
    static java.util.List<DownloadItem> downloads() {
        ListHolder holder = GsonFactory.getSingletonGson().fromJson(MmkvStore.getInstance().getString("download_info_str", ""), ListHolder.class);
        return holder == null || holder.items == null ? new java.util.ArrayList<>() : holder.items;
    }

    /** Adds course 1's video to the downloads as its video page's download dialog does, and waits until the file is stored. */
    static DownloadItem download(StubServer server) throws Exception {
        DownloadCache.INSTANCE.addDownloadTaskSimple(1, 3, 1, "膳食搭配入门", "covers/course-1.png",
                server.url() + "files/videos/course-1.mp4", "05:00", true);
        StartTestSupport.waitFor(() -> downloads().size() == 1 && downloads().get(0).status == 2);
        return downloads().get(0);
    }
}

package com.business.school;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.business.module.entrance.home.HomeActivity;

import app.click.UserSession;
import app.mine.MineFragment;
import backend.StubServer;

/** Shared steps of the Mine tab tests: a signed-in start and the Mine tab. */
final class MineSupport {

    private MineSupport() {
    }

    /** Starts the app as the stored user, the way a finished login leaves the session. */
    static HomeActivity startSignedIn(StubServer server, int uid) {
        String token = "mine-token-" + uid;
        server.data().getAsJsonObject("sessions").addProperty(token, uid);
        UserSession.saveToken(token);
        return StartTestSupport.startApp();
    }

    /** Selects the Mine tab through the bottom bar and gives its fragment, once it holds the signed-in user. */
    static MineFragment mineTab(HomeActivity home) throws InterruptedException {
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        bar.measure(0, 0);
        bar.layout(0, 0, 1080, 160);
        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.getView() != null) {
                StartTestSupport.waitFor(() -> !UserSession.isLoggedIn() || UserSession.userInfo.getUid() != null);
                return (MineFragment) f;
            }
        }
        throw new AssertionError("the Mine tab is shown");
    }

    /** Lays a list out and gives its row. */
    static android.view.View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

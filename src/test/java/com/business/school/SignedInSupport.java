package com.business.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.business.module.entrance.home.HomeActivity;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import app.click.UserSession;
import app.mine.MineFragment;

/** Starts the app with a stored login of a seeded user and opens the Mine tab; reads the server's state. */
public abstract class SignedInSupport extends StartTestSupport {

    /** The user's session as the app's own login leaves it (a token saved through UserSession), then the app's start. */
    MineFragment startSignedIn(int uid) throws InterruptedException {
        String token = "token-of-" + uid;
        server.data().getAsJsonObject("sessions").addProperty(token, uid);
        UserSession.saveToken(token);
        HomeActivity home = startApp();
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        bar.measure(0, 0);
        bar.layout(0, 0, 1080, 160);
        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> UserSession.userInfo.getUid() != null && UserSession.userInfo.getUid() == uid);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("the Mine tab shows");
    }

    /** Lays a list out on a phone-sized screen and taps its row. */
    static void tapRow(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    JsonObject user(int uid) {
        for (com.google.gson.JsonElement u : server.data().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("uid").getAsInt() == uid) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + uid);
    }

    /** The SMS code the server keeps for a phone (no SMS leaves the machine). */
    String codeFor(String tel) {
        return server.data().getAsJsonObject("codes").get(tel).getAsString();
    }

    /** Taps a button (R.id.tv_submit or R.id.tv_close) of the latest concern dialog. */
    static void tapDialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog.findViewById(button);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

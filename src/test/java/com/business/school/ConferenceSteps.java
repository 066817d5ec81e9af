package com.business.school;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.mine.activity.MineClassActivity;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import backend.StubServer;

/** Shared steps of the conference, live and certificate tests. */
final class ConferenceSteps {

    private ConferenceSteps() {
    }

    /** Signs user 2 in, starts the app and opens the class at this row of "my classes" (0: class 11, student; 1: class 13, teacher). */
    static ClassDetailActivity openClass(StubServer server, int row) throws InterruptedException {
        SchoolSteps.signIn(server, 2, "0.00");
        // The user allows the microphone, camera and phone state when the conference asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        SchoolSteps.openSchoolTab(StartTestSupport.startApp()).requireView().findViewById(R.id.img_class).performClick();
        MineClassActivity mine = StartTestSupport.open(MineClassActivity.class);
        StartTestSupport.waitFor(() -> mine.adapter.getDataSize() > 1);
        SchoolSteps.clickRow(mine.binding.recordList, row);
        return StartTestSupport.open(ClassDetailActivity.class);
    }

    /** Lays the view out on a phone-sized screen and tells whether some view in it shows this text. */
    static boolean shows(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Clicks the view of the latest dialog that shows this text. */
    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The attendance of uid in a conference, as the server keeps it. */
    static JsonObject attendance(StubServer server, int conferenceId, int uid) {
        for (com.google.gson.JsonElement a : server.data().getAsJsonArray("conference_attendance")) {
            JsonObject o = a.getAsJsonObject();
            if (o.get("conference_id").getAsInt() == conferenceId && o.get("uid").getAsInt() == uid) {
                return o;
            }
        }
        return null;
    }

    static JsonObject conference(StubServer server, int conferenceId) {
        for (com.google.gson.JsonElement c : server.data().getAsJsonArray("conferences")) {
            if (c.getAsJsonObject().get("conference_id").getAsInt() == conferenceId) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    static ViewGroup content(android.app.Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }
}

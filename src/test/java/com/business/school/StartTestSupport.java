package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.entrance.splash.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;
import java.util.function.BooleanSupplier;

import app.media.MmkvStore;
import backend.StubServer;

/** Starts the back-end stand-in for a test of the app's start; one app start per class (see pom). */
public abstract class StartTestSupport {

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        System.setProperty("school.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The app's start: splash, privacy consent, then the home screen it routes to. */
    static HomeActivity startApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        privacyDialog().findViewById(R.id.confirm_btn).performClick();
        return open(HomeActivity.class);
    }

    /** Creates the activity that the app started last, which must be of this class. */
    static <T extends android.app.Activity> T open(Class<T> type) {
        // the start may come with a network answer that is still on its way
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        for (int i = 0; i < 800 && intent == null; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("an activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity as the system rebuilds it after a rotation: state saved, destroyed, created again from that state. */
    static <T extends android.app.Activity> T recreate(T activity) {
        ActivityController<T> controller = ReflectionHelpers.getField(Shadow.extract(activity), "controller");
        return controller.recreate().get();
    }

    static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    static Dialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the privacy dialog shows on first launch", dialog);
        return dialog;
    }
}

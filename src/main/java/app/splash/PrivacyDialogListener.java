/*
 * Handles the splash privacy dialog. Confirming records that the dialog was shown, initializes the
 * app, requests the H5 links, restores the user session and routes to home; cancelling closes the
 * splash screen.
 */
package app.splash;

import android.app.Application;
import android.view.View;

import app.click.AppHolder;
import app.click.AppInitializer;
import app.click.PrivacyDialog;
import app.media.MmkvStore;
import app.click.UserSession;

import com.business.module.entrance.splash.SplashActivity;

public final class PrivacyDialogListener implements PrivacyDialog.PrivacyListener {

    public final SplashActivity activity;

    public PrivacyDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View view) {
        MmkvStore.getInstance().putBoolean("has_show_private_dialog", true);
        Application application = AppHolder.getInstance().application;
        AppInitializer.init(application);
        // The request is asynchronous, so the routing to home below does not wait for the links to
        // be stored.
        this.activity.getPresenter().fetchH5Urls(this.activity);
        UserSession.restoreSession();
        this.activity.getPresenter().navigateToHome(this.activity);
    }

    @Override
    public void onCancel(View view) {
        this.activity.finish();
    }
}

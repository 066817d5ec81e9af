/*
 * View contract that the splash presenter calls after it starts the home route.
 */
package app.splash;

import com.business.base.MvpView;

public interface SplashView extends MvpView {
    void navigateHome();
}

/*
 * Four no-argument callbacks: a custom action, connect to network, login and retry.
 */
package app.playback.widget;

public interface ErrorPageCallback {
    void customAction();

    void toConnectNet();

    void toLogin();

    void toRetry();
}

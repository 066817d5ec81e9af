/*
 * Gives the error page a callback whose retry, login, connect-network and custom actions all do
 * nothing.
 */
package com.business.module.mine.activity;

import app.playback.widget.ErrorPageCallback;

public final class EmptyLayoutListener implements ErrorPageCallback {
    @Override
    public void toRetry() {

    }

    @Override
    public void toLogin() {

    }

    @Override
    public void toConnectNet() {

    }

    @Override
    public void customAction() {

    }
}

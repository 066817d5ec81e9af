/*
 * Implements ErrorPageCallback with an empty body for each of its four actions, so calling any of
 * them on this object has no effect.
 */
package com.business.module.mine.activity;

import app.playback.widget.ErrorPageCallback;

public final class CommonLayoutActions implements ErrorPageCallback {
    @Override
    public final void customAction() {
    }

    @Override
    public final void toConnectNet() {
    }

    @Override
    public final void toLogin() {
    }

    @Override
    public final void toRetry() {
    }
}

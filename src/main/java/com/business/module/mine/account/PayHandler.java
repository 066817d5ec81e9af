/*
 * Turns every message on its looper into a PayFinishedEvent on the default EventBus, ignoring the
 * message's what and obj.
 */
package com.business.module.mine.account;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.event.PayFinishedEvent;

/**
 * 收到支付回调后发送支付结束事件
 */
public final class PayHandler extends Handler {
    public PayHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new PayFinishedEvent());
    }
}

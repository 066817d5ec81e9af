/*
 * Base fragment that registers with the EventBus on create and gives subclasses a main-thread
 * handler through getGlobalHandler.
 */
package com.business.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import event.GlobalEvent;

/**
 * Registers with the EventBus in onCreate and unregisters in onDestroy. Messages still queued on
 * globalHandler are dropped at destroy.
 */
public abstract class BaseFragment extends Fragment {
    private final Handler globalHandler = new Handler(Looper.getMainLooper());

    public final Handler getGlobalHandler() {
        return globalHandler;
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration succeeds only because onGlobal below carries @Subscribe; EventBus rejects a
        // subscriber without one.
        EventBus.getDefault().register(this);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null token matches every pending message and callback, so all of them are cleared,
        // not just one kind.
        globalHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onGlobal(@Nullable GlobalEvent globalEvent) {

    }

}

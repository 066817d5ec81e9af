/*
 * Base activity that sets the content, title bar and status bar in a fixed order in onCreate,
 * registers with the EventBus, and unregisters and clears its handler in onDestroy. Subclasses
 * supply the layout id, initView and initData. Intent extras are read through getters with zero or
 * false defaults. startActivityForResult1 with a callback stores the callback under a random
 * request code, and onActivityResult routes a matching result to it once, passing other codes to
 * the superclass.
 */
package com.business.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.business.school.R;
import com.hjq.bar.TitleBar;

import java.util.Random;

import action.ActivityBase;
import action.AppHandlers;
import action.BundleProvider;
import action.TitleBarListener;
import action.ViewClickListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.GlobalEvent;

public abstract class BaseActivity
        extends AppCompatActivity
        implements ActivityBase, BundleProvider, ViewClickListener, TitleBarListener, AppHandlers {

    /**
     * Exposes RESULT_ERROR through getRESULT_ERROR, since the constant itself is private.
     */
    public static final Companion Companion = new Companion();

    private static final int RESULT_ERROR = -2; // 默认错误码

    /**
     * Separate from the shared AppHandlers.mainHandler that getHandler returns; only this
     * handler's queued work is dropped in onDestroy.
     */
    private final Handler globalHandler = new Handler(Looper.getMainLooper());

    @Nullable
    private ImmersionBar mImmersionBar;
    /* 顶栏 */
    @Nullable
    private TitleBar mTitleBar;

    /**
     * Maps random request codes to pending callbacks; created on first use, so it stays null until
     * a callback-based start.
     */
    @Nullable
    private SparseArray<OnActivityCallback> mActivityCallbacks;

    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public Bundle getBundle() {
        // Null when the intent carries no extras; onNewIntent replaces the intent, so this then
        // reads the new one.
        return getIntent().getExtras();
    }

    public boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    public int getInt(@NonNull String key) {
        return getInt(key, 0);
    }

    public double getDouble(@NonNull String key) {
        return getDouble(key, 0);
    }

    public float getFloat(@NonNull String key) {
        return getFloat(key, 0);
    }

    public long getLong(@NonNull String key) {
        return getLong(key, 0);
    }

    public void setOnClickListener(View... views) {
        setOnClickListener(this, views);
    }

    public void setOnClickListener(int... ids) {
        setOnClickListener(this, ids);
    }

    @Override
    public void onClick(@Nullable View view) {
    }

    @Override
    public void onTitleClick(@Nullable View v) {
    }

    @Override
    public void onLeftClick(@Nullable View v) {
    }

    @Override
    public void onRightClick(@Nullable View v) {

    }

    @Override
    public void setTitle(int resId) {

    }

    @Override
    public void setTitle(@Nullable CharSequence title) {

    }

    public final Handler getGlobalHandler() {
        return globalHandler;
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLayout sets the content view before initView and initData, so subclasses can find
        // views there; the status bar is styled after them, and EventBus registration comes last.
        initLayout();
        initView();
        initData();
        initTitleBar();

        registerCompent();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        globalHandler.removeCallbacksAndMessages(null);
        unRegisterCompent();
    }

    private void registerCompent() {
        // EventBus rejects a subscriber with no @Subscribe method; onGlobal below gives every
        // subclass one.
        EventBus.getDefault().register(this);
    }

    private void unRegisterCompent() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onGlobal(@Nullable GlobalEvent globalEvent) {

    }

    @CallSuper
    @Override
    public void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @CallSuper
    public void initLayout() {
        // A layout id of 0 or below skips setContentView and the blank-tap keyboard hiding, for
        // subclasses that build their content another way.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            initSoftKeyboard();
        }

        // Title bar clicks go to onTitleClick, onLeftClick and onRightClick of this activity.
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
    }

    /**
     * 初始化沉浸式状态栏
     */
    private void initTitleBar() {
        // Skipped when a subclass returns false from isStatusBarEnabled; otherwise the font
        // darkness comes from isStatusBarDarkFont and the bar is made white at 0.2 alpha with fits
        // set.
        if (isStatusBarEnabled()) {
            // 初始化沉浸式状态栏
            ImmersionBar statusBarUtils = ImmersionBar.with(this);
            boolean statusBarDarkFont = isStatusBarDarkFont();
            // 不支持深色字体的系统上由 ImmersionBar 调暗状态栏
            statusBarUtils.statusBarDarkFont(statusBarDarkFont);

            statusBarUtils.getBarParams().statusBarColor
                    = ContextCompat.getColor(this, R.color.white);

            statusBarUtils.getBarParams().fits = true;
            statusBarUtils.getBarParams().statusBarAlpha = 0.2f;

            statusBarUtils.init();
        }
    }

    public abstract void initView();

    public abstract void initData();

    @NonNull
    public Context getContext() {
        return this;
    }

    /**
     * 当前 Activity 的内容布局 {@link ViewGroup}
     *
     * @return ViewGroup
     */
    @NonNull
    public ViewGroup getContentView() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    /**
     * 得到{@link TitleBar} 当前activity顶部的导航栏。
     *
     * @return TitleBar 当前activity顶部的导航栏
     */
    @Override
    @CallSuper
    @Nullable
    public TitleBar getTitleBar() {
        // Cached after the first hit; a null result is not cached, so each call searches the
        // content view again until a bar is found.
        if (mTitleBar == null) {
            mTitleBar = obtainTitleBar(getContentView());
        }

        return mTitleBar;
    }

    /**
     * @return 布局文件ID
     */
    public abstract int getLayoutId();

    /**
     * 点击空白位置隐藏软键盘
     */
    public void initSoftKeyboard() {
        // 点击空白位置 隐藏软键盘
        getContentView().setOnClickListener(v -> {
            // Taps on the content root itself hide the keyboard for whatever view has focus.
            hideKeyboard(getCurrentFocus());
        });
    }

    /**
     * 跳转到下一个 Activity
     *
     * @param intent 意图对象
     */
    @SuppressLint("RestrictedApi")
    public void startActivityForResult1(@NonNull Intent intent, int requestCode, @Nullable Bundle options) {
        // 隐藏软键盘
        hideKeyboard(getCurrentFocus());
        super.startActivityForResult(intent, requestCode, options);
    }

    public void startActivityForResult1(Intent intent, Bundle options, OnActivityCallback callback) {
        if (mActivityCallbacks == null) {
            mActivityCallbacks = new SparseArray<>(1);
        }

        // 请求码随机生成，范围在 2^16 以内
        int requestCode;
        Random random = new Random();
        // Math.pow(2, 16) is 65536.0, cast to 65536, so the code falls in 0 to 65535; a code that
        // repeats a pending one replaces that callback in the map.
        requestCode = random.nextInt((int) Math.pow(2, 16));

        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult1(intent, requestCode, options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (mActivityCallbacks != null) {
            // A matching callback is removed after it runs, so each callback fires at most once,
            // and the superclass is not called for that result.
            OnActivityCallback callback = mActivityCallbacks.get(requestCode);
            if (callback != null) {
                if (callback != null) {
                    callback.onActivityResult(resultCode, data);
                }
                mActivityCallbacks.remove(requestCode);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Activity 回调接口
     */
    public interface OnActivityCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    public Handler getHandler() {
        // Returns the shared main handler, not globalHandler, so work posted here is not dropped
        // by onDestroy.
        return AppHandlers.mainHandler;
    }

    public static final class Companion {
        private Companion() {
        }

        public final int getRESULT_ERROR() {
            return BaseActivity.RESULT_ERROR;
        }
    }
}

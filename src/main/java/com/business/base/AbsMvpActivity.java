/*
 * Binds a presenter to an activity's lifecycle: the presenter is created before the base onCreate
 * runs and attached to this view after it. Every later lifecycle callback, saved state and
 * activity result is then forwarded to it. Route parameters are injected after the presenter's
 * onCreate, and the activity registers itself with WeChatShare.
 */
package com.business.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.service.AutowiredService;

import action.AppHandlers;
import com.alibaba.android.arouter.launcher.ARouter;
import app.wechat.WeChatShare;

/**
 * <p>
 * Activity 基类，结合 MVP
 */
public abstract class AbsMvpActivity<P extends MvpPresenter>
        extends BaseActivity
        implements MvpView {
    /**
     * Created once by createPresenter and kept for the activity's life; the forwarding callbacks
     * read it without a null check, so a null from createPresenter makes callPresenterOnCreate
     * throw at attachView.
     */
    private P mPresenter;

    /**
     * True between onResume and onPause, and false before the first resume.
     */
    public boolean isForeground = false;

    /**
     * 创建 {@link P}
     *
     * @see P 桥接 MVP
     */
    public abstract P createPresenter(Context context);

    public P getPresenter() {
        return mPresenter;
    }

    private void callPresenterOnCreate(Bundle savedInstanceState) {
        if (this.mPresenter == null) {
            this.mPresenter = createPresenter(this);
        }
        // The null check above finds the presenter made by initPresenter, so createPresenter runs
        // once; attachView and the presenter's onCreate come only after the base setup and receive
        // the intent extras, which may be null.
        this.mPresenter.attachView(this);
        this.mPresenter.onCreate(getIntent().getExtras(), savedInstanceState);
    }

    private void initPresenter() {
        if (this.mPresenter == null) {
            this.mPresenter = createPresenter(this);
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Runs before super.onCreate so the presenter exists while BaseActivity.onCreate calls
        // initLayout, initView and initData; no view is attached yet, so hasMvpView is false
        // there.
        initPresenter();

        super.onCreate(savedInstanceState);

        callPresenterOnCreate(savedInstanceState);

        // 注入路由参数；路由未初始化时 getInstance() 会失败
        ARouter.getInstance();
        // Fetches the autowired service by path and fills fields of this activity from the intent;
        // a null service skips injection.
        AutowiredService autowiredService = (AutowiredService) ARouter.getInstance().build("/arouter/service/autowired").navigation();
        if (autowiredService != null) {
            autowiredService.autowire(this);
        }
        getLocalClassName();

        WeChatShare.getInstance().registerApp2(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();

        isForeground = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();

        isForeground = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
        // Detach follows the presenter's onDestroy, so the presenter can still reach its view
        // while it cleans up.
        mPresenter.detachView();
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveInstance(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    @Override
    public int getInt(String key) {
        return getInt(key, 0);
    }

    @Override
    public double getDouble(String key) {
        return getDouble(key, 0);
    }

    @Override
    public float getFloat(String key) {
        return getFloat(key, 0);
    }

    @Override
    public long getLong(String key) {
        return getLong(key, 0);
    }

    @Override
    public void setOnClickListener(View... views) {
        setOnClickListener(this, views);
    }

    @Override
    public void setOnClickListener(int... ids) {
        setOnClickListener(this, ids);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public Handler getHandler() {
        return AppHandlers.mainHandler;
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onLeftClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

}

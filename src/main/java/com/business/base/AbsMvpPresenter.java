/*
 * Holds a context and a nullable view reference for presenters, with empty lifecycle hooks that
 * subclasses override as needed. attachView and detachView set and clear the view, and a
 * main-looper Handler is built lazily for posting work to the UI thread.
 */
package com.business.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 抽象的 {@link MvpPresenter} 基类
 */
public abstract class AbsMvpPresenter<V extends MvpView>
        implements MvpPresenter<V> {
    @NonNull
    private Context mContext;
    /**
     * Null until attachView is called, and null again after detachView; callers test hasMvpView
     * before using it.
     */
    @Nullable
    private V mMvpView;
    /**
     * volatile makes the double-checked creation in getHandler publish a fully built Handler to
     * other threads.
     */
    @Nullable
    private volatile Handler mHandler;

    public AbsMvpPresenter(@NonNull Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(@Nullable V mvpView) {
        // A null argument leaves the presenter detached, just as detachView does.
        this.mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        this.mMvpView = null;
    }

    @Override
    public void onCreate(@Nullable Bundle args, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstance(@Nullable Bundle outState) {

    }

    @Override
    public void onCreateView(@Nullable Bundle args, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }

    /**
     * Get presenter related {@link Context}
     *
     * @return Context
     */
    @NonNull
    public Context getContext() {
        return this.mContext;
    }

    @Nullable
    public V getMvpView() {
        return this.mMvpView;
    }

    public boolean hasMvpView() {
        return this.mMvpView != null;
    }

    public Handler getHandler() {
        if (mHandler == null) {
            // The second check inside the lock stops two threads that both saw null from each
            // creating a Handler.
            synchronized (this) {
                if (mHandler == null) {
                    mHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        return mHandler;
    }

    public void runOnUiThread(Runnable r) {
        // Posts rather than runs directly, so r runs later on the main thread even when called
        // from it.
        getHandler().post(r);
    }
}

package com.business.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * MVP 中的 P
 */
public interface MvpPresenter<V extends MvpView> {
    /**
     * 绑定视图
     *
     * @param mvpView 视图
     */
    void attachView(@Nullable V mvpView);

    /**
     * 解除绑定
     */
    void detachView();

    /**
     * {@link android.app.Activity#onCreate(Bundle)}
     * {@link androidx.fragment.app.Fragment#onCreate(Bundle)}
     *
     * @param args              intent.extra, arguments
     * @param savedInstanceState instance
     */
    void onCreate(@Nullable Bundle args, @Nullable Bundle savedInstanceState);

    /**
     * Called from the host's onSaveInstanceState, after the host has saved its own state.
     */
    void onSaveInstance(@Nullable Bundle outState);


    /**
     * AbsMvpFragment calls this after inflating the view. AbsMvpActivity never calls it.
     */
    void onCreateView(@Nullable Bundle args, @Nullable Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onDestroy();

    void onStart();

    void onStop();

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}

/*
 * Binds a presenter to a fragment's lifecycle and splits view setup into initData, initViews and
 * initActions, run in that order from onViewCreated. The presenter is built from the host activity
 * in onCreate, then receives the fragment's lifecycle calls, arguments, saved state and activity
 * results. Any init step can call breakInit to stop the steps after it.
 */
package com.business.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 结合 MVP 的 Fragment
 */
public abstract class AbsMvpFragment<P extends MvpPresenter>
        extends BaseFragment
        implements MvpView {
    private P mPresenter;
    /**
     * Once set by breakInit it is never cleared here, so the remaining init steps stay skipped for
     * this fragment instance from then on.
     */
    private boolean mBreakInit;

    /**
     * 中断 init 流程
     */
    public void breakInit() {
        this.mBreakInit = true;
    }

    /**
     * 创建 {@link P}
     *
     * @return Presenter
     * @see P 桥接 MVP
     */
    public abstract P createPresenter(Context context);

    public P getPresenter() {
        return this.mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creation and attachView happen only when no presenter exists yet; the presenter's
        // onCreate runs on every onCreate with the fragment arguments.
        if (this.mPresenter == null) {
            this.mPresenter = createPresenter(getActivity());
            this.mPresenter.attachView(this);
        }
        mPresenter.onCreate(getArguments(), savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.mPresenter.onCreateView(getArguments(), savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is checked before each step, so breakInit called inside initData stops
        // initViews and initActions, while one called inside initViews stops only initActions.
        if (mBreakInit) return;

        initData(savedInstanceState);
        if (mBreakInit) return;

        initViews(view, savedInstanceState);
        if (mBreakInit) return;

        initActions(view);
    }

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public abstract void initViews(@NonNull View view, @Nullable Bundle savedInstanceState);

    public abstract void initActions(@NonNull View view);

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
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
        // The presenter's own onDestroy runs before it loses its view.
        mPresenter.detachView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveInstance(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}

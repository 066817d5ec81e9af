package com.business.base;

/**
 * MVP 中的 V, Fragment, Activity
 */
public interface MvpView {
}

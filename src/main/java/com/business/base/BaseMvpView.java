package com.business.base;

/**
 * 抽象的 {@link MvpView} 基类
 */
public interface BaseMvpView
        extends MvpView {
}

package com.business.base;

import app.action.KeyboardAction;

/**
 * 抽象的 {@link MvpView} 基类
 */
public interface BaseMvpView
        extends MvpView, KeyboardAction {
}

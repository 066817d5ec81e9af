/*
 * Concrete presenter for BaseMvpView with no behaviour beyond what AbsMvpPresenter provides.
 */
package com.business.base;

import android.content.Context;

import androidx.annotation.NonNull;

public final class BasePresenter
        extends AbsMvpPresenter<BaseMvpView> {
    public BasePresenter(@NonNull Context context) {
        super(context);
    }
}

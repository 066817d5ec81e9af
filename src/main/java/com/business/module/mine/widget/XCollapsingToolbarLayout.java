/*
 * Extends CollapsingToolbarLayout to report scrim visibility changes to a single listener, firing
 * only when the shown state actually changes.
 */
package com.business.module.mine.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public boolean scrimsShown = false;
    public OnScrimsListener onScrimsListener;

    public XCollapsingToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrimsListener(OnScrimsListener onScrimsListener) {
        this.onScrimsListener = onScrimsListener;
    }

    @Override
    public final void setScrimsShown(boolean shown, boolean animate) {
        // Always animates, whatever animate the caller passes; the parent is called before the
        // change check, so repeated calls still reach it while the listener fires once per change.
        super.setScrimsShown(shown, true);
        if (scrimsShown == shown) {
            return;
        }
        scrimsShown = shown;
        if (onScrimsListener == null) return;
        onScrimsListener.onScrimsChanged(shown);
    }

    public interface OnScrimsListener {
        void onScrimsChanged(boolean shown);
    }
}

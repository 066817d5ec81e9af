/*
 * Switches to payment by stages. It sets the shared static byStagesEnabled flag so the pay
 * listeners send by_stages_price instead of price, then selects rbPayState and rebinds the
 * purchase views.
 */
package com.business.fragment;

import android.widget.TextView;

import app.databinding.MainTabBinding;

import app.media.ThrottledClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class StagePayCallback extends ThrottledClickListener {
    public final EClassDetailFragment fragment;
    public final MainTabBinding binding;

    public StagePayCallback(EClassDetailFragment fragment, MainTabBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onThrottledClick() {

        // The flag is static, so it stays true until the one-time tab clears it.
        EClassDetailFragment.byStagesEnabled = true;
        MainTabBinding binding = this.binding;
        TextView tvPayState = binding.rbPayState;
        Intrinsics.checkNotNullExpressionValue(tvPayState, "rbPayState");
        EClassDetailFragment fragment = this.fragment;
        fragment.selectPayTab(tvPayState, binding);
        fragment.bindPurchaseViews(binding);
    }
}

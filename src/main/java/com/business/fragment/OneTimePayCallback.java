/*
 * Switches to one-time payment. It clears the shared static byStagesEnabled flag so the pay
 * listeners send the full price, then marks rbPay as the selected tab and rebinds the purchase
 * views.
 */
package com.business.fragment;

import android.widget.TextView;

import app.databinding.MainTabBinding;

import app.media.ThrottledClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class OneTimePayCallback extends ThrottledClickListener {
    public final EClassDetailFragment fragment;
    public final MainTabBinding binding;


    public OneTimePayCallback(EClassDetailFragment fragment, MainTabBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onThrottledClick() {

        EClassDetailFragment.byStagesEnabled = false;
        MainTabBinding binding = this.binding;
        TextView tvPay = binding.rbPay;
        // Fails at once if the binding has no rbPay view.
        Intrinsics.checkNotNullExpressionValue(tvPay, "rbPay");

          fragment.selectPayTab(tvPay,binding);
        fragment.bindPurchaseViews(binding);
    }
}

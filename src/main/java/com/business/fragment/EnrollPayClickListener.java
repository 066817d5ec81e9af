/*
 * Handles the main pay button on the course detail screen. When schoolDetail has a by-stages price
 * other than 0, the click only calls hideVideoLayer or showVideoLayer, depending on whether
 * payOptionsLayout is visible. With no by-stages price, or one of exactly 0, it runs the same
 * checks and navigation as EnrollPayAfterClickListener: login, non-blank amount, positive col_id,
 * then a Bundle of price, model_id, title and coverUrl for the payment destination. The price
 * source follows the static EClassDetailFragment.byStagesEnabled flag set by the stage and
 * one-time pay tabs.
 */
package com.business.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.databinding.MainTabBinding;

import com.business.bean.SchoolBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.school.activity.EClassEnrollActivity;
import com.business.school.R;
import com.hjq.toast.Toaster;

import app.media.ThrottledClickListener;

import app.player.PlayerManager;

import kotlin.jvm.internal.Intrinsics;

import app.click.UserSession;
import app.click.AppHolder;

import kotlin.text.StringsKt;

import androidx.navigation.fragment.NavHostFragment;

public final class EnrollPayClickListener extends ThrottledClickListener {
    public final EClassDetailFragment fragment;
    public final MainTabBinding binding;


    public EnrollPayClickListener(EClassDetailFragment fragment, MainTabBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onThrottledClick() {

        // 动作一：从 fragment.schoolDetail 获取支持分期
        SchoolBean.SchoolDetailBean schoolDetailBean = fragment.schoolDetail;
        Float byStagesPrice = schoolDetailBean != null ? schoolDetailBean.getBy_stages_price() : null;
        MainTabBinding binding = this.binding;
        // Example: by_stages_price 99.0 only toggles and returns. A price of 0.0 or null goes on
        // to the login and payment checks below.
        if (byStagesPrice != null) {
            SchoolBean.SchoolDetailBean schoolDetailBean1 = fragment.schoolDetail;
            Float stagesPrice;
            if (schoolDetailBean1 != null) {
                stagesPrice = schoolDetailBean1.getBy_stages_price();
            } else {
                stagesPrice = null;
            }
            boolean isFree = stagesPrice != null && stagesPrice.floatValue() == 0.0f;
            if (!isFree) {
                // The choice depends on payOptionsLayout's visibility at the moment of each click.
                if (binding.payOptionsLayout.getVisibility() == View.VISIBLE) {
                    fragment.hideVideoLayer();
                } else {
                    fragment.showVideoLayer();
                }

                return;
            }
        }

        // 动作二：判断用户登录状态
        boolean loggedIn = UserSession.isLoggedIn();
        if (!loggedIn) {
            // When not logged in, the session is cleared and the phone login screen is started
            // with the context from AppHolder. Nothing else runs for this click.
            UserSession.logout();
            PhoneLoginActivity.PhoneLoginLauncher.start(AppHolder.getInstance().context);

            fragment.hideVideoLayer();
            return;
        }
        // This runs once the user is logged in and before the amount check, so it also runs on
        // both toast paths below.
        fragment.hideVideoLayer();

        String amount = String.valueOf(binding.etInputAmount.getText());
        // Empty or whitespace-only text shows the amount-error toast and stops the click.
        if (StringsKt.isBlank(amount)) {
            Toaster.show((CharSequence) "金额错误");
            return;
        }

        schoolDetailBean = fragment.schoolDetail;
        // A null schoolDetail, a null col_id and a col_id of 0 or below all reach the course-id
        // toast at the end.
        if ((schoolDetailBean != null ? schoolDetailBean.getCol_id() : null) != null) {
            schoolDetailBean = fragment.schoolDetail;
            Integer colId;
            if (schoolDetailBean != null) {
                colId = schoolDetailBean.getCol_id();
            } else {
                colId = null;
            }
            Intrinsics.checkNotNull(colId);
            if (colId.intValue() > 0) {
                // Playback is paused before navigating to payment.
                PlayerManager.pause2();

                Bundle bundle = new Bundle();
                Object price;
                if (EClassDetailFragment.byStagesEnabled) {
                    schoolDetailBean = fragment.schoolDetail;
                    if (schoolDetailBean != null) {
                        price = schoolDetailBean.getBy_stages_price();
                    } else {
                        price = null;
                    }
                } else {
                    schoolDetailBean = fragment.schoolDetail;
                    if (schoolDetailBean != null) {
                        price = schoolDetailBean.getPrice();
                    } else {
                        price = null;
                    }
                }
                // Example: with byStagesEnabled false and price 199.0, "price" is "199.0". A null
                // price becomes the text "null" through String.valueOf(Object).
                bundle.putString("price", String.valueOf(price));
                schoolDetailBean = fragment.schoolDetail;
                Integer modelId;
                if (schoolDetailBean != null) {
                    modelId = schoolDetailBean.getCol_id();
                } else {
                    modelId = null;
                }
                Intrinsics.checkNotNull(modelId);
                bundle.putInt("model_id", modelId.intValue());
                String string1 = "";
                schoolDetailBean = fragment.schoolDetail;
                String colName;
                if (schoolDetailBean != null) {
                    colName = schoolDetailBean.getCol_name();
                } else {
                    colName = null;
                }
                // A missing title or cover URL is sent as an empty string.
                bundle.putString("title", colName == null ? "" : colName);
                schoolDetailBean = fragment.schoolDetail;
                String coverUrl;
                if (schoolDetailBean != null) {
                    coverUrl = schoolDetailBean.getCover_url();
                } else {
                    coverUrl = null;
                }
                bundle.putString("coverUrl", coverUrl != null ? coverUrl : string1);
                NavController navController = NavHostFragment.findNavController(fragment);
                EClassEnrollActivity enrollActivity = fragment.enrollActivity;
                // If enrollActivity is not set, an uninitialized-property exception is thrown and
                // no navigation happens.
                if (enrollActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // After navigating, no further hideVideoLayer call is made here; the one after the
                // login check has already run.
                navController.navigate(R.id.action_eclass_detail_to_eclass_payment, bundle, enrollActivity.getNavOptions(), null);
                return;
            }
        }

        Toaster.show((CharSequence) "课程id错误");
    }
}

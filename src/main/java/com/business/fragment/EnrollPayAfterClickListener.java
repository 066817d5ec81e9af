/*
 * Handles the click that goes on to payment from the course detail screen. It needs a logged-in
 * user, non-blank text in etInputAmount and a positive col_id in fragment.schoolDetail. It then
 * pauses playback and navigates to the payment destination with a Bundle of price, model_id, title
 * and coverUrl. The price is the by-stages price or the full price, chosen by the static
 * EClassDetailFragment.byStagesEnabled flag that StagePayCallback and OneTimePayCallback set.
 * Every path calls fragment.hideVideoLayer at least once.
 */
package com.business.fragment;

import android.os.Bundle;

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

/**
 * schoolDetail and enrollActivity are read from the fragment at click time, not captured here, so
 * each click sees their current values.
 */
public final class EnrollPayAfterClickListener extends ThrottledClickListener {
    public final EClassDetailFragment fragment;
    public final MainTabBinding binding;


    public EnrollPayAfterClickListener(EClassDetailFragment fragment, MainTabBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onThrottledClick() {
        boolean loggedIn = UserSession.isLoggedIn();
        if (!loggedIn) {
            // When not logged in, the session is cleared and the phone login screen is started
            // with the context from AppHolder. The click then ends without checking the amount or
            // the course.
            UserSession.logout();
            PhoneLoginActivity.PhoneLoginLauncher.start(AppHolder.getInstance().context);

            fragment.hideVideoLayer();
            return;
        }
        fragment.hideVideoLayer();
        MainTabBinding binding = this.binding;

        String amount = String.valueOf(binding.etInputAmount.getText());

        // isBlank treats empty and whitespace-only text such as "  " as missing and shows the
        // amount-error toast. The text is not parsed any further here.
        boolean b = StringsKt.isBlank(amount);
        if (b) {
            Toaster.show((CharSequence) "金额错误");
            return;
        }

        SchoolBean.SchoolDetailBean schoolDetailBean = fragment.schoolDetail;
        // A null schoolDetail, a null col_id and a col_id of 0 or below all fall through to the
        // course-id toast at the end. For example, col_id 0 fails the check below.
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
                // Playback is paused before navigating away from the detail screen.
                PlayerManager.pause2();
                Bundle bundle = new Bundle();
                Object price;
                // Example: with byStagesEnabled true and by_stages_price 12.5, "price" becomes
                // "12.5". A null price becomes the text "null" through String.valueOf(Object).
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
                String empty = "";
                schoolDetailBean = fragment.schoolDetail;
                String colName;
                if (schoolDetailBean != null) {
                    colName = schoolDetailBean.getCol_name();
                } else {
                    colName = null;
                }

                // A missing name or cover URL is sent as an empty string, unlike a missing price.
                bundle.putString("title", colName == null ? "" : colName);
                schoolDetailBean = fragment.schoolDetail;
                String coverUrl;
                if (schoolDetailBean != null) {
                    coverUrl = schoolDetailBean.getCover_url();
                } else {
                    coverUrl = null;
                }

                bundle.putString("coverUrl", coverUrl != null ? coverUrl : empty);
                NavController navController = NavHostFragment.findNavController(fragment);
                EClassEnrollActivity eClassEnrollActivity = fragment.enrollActivity;
                // A null enrollActivity throws an uninitialized-property exception, so it must be
                // set before a click can navigate.
                if (eClassEnrollActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // The transition to the payment destination uses the nav options supplied by the
                // enroll activity.
                navController.navigate(R.id.action_eclass_detail_to_eclass_payment, bundle, eClassEnrollActivity.getNavOptions(), null);
                fragment.hideVideoLayer();
                return;
            }
        }

        Toaster.show((CharSequence) "课程id错误");
    }
}

/*
 * Runs the same login-or-payment flow as the detail screen's enroll tap, but without the
 * instalment video check, so every tap goes to login or toward payment. Logged-out users are
 * cleared and sent to phone login. Logged-in users with a filled amount and a positive course id
 * get playback paused and a navigation carrying price, model_id, title and coverUrl.
 * hideVideoLayer is called on the fragment instance, once before the checks and once more after a
 * successful navigate.
 */
package com.business.fragment;

import android.os.Bundle;

import app.databinding.MainTabBinding;
import app.click.AppHolder;
import app.click.UserSession;
import app.media.ThrottledClickListener;
import app.player.PlayerManager;

import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.school.activity.EClassEnrollActivity;
import com.business.school.R;
import com.hjq.toast.Toaster;

import util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;

public final class EClassDetailEnrollRetry extends ThrottledClickListener {
   public final MainTabBinding binding;
   public final EClassDetailFragment fragment;

   @Override
   public final void onThrottledClick() {
      if(!UserSession.isLoggedIn()) {
         UserSession.logout();
         PhoneLoginActivity.PhoneLoginLauncher.start(AppHolder.getInstance().context);
         this.fragment.hideVideoLayer();
      } else {
         this.fragment.hideVideoLayer();
         // A null amount text becomes the string "null" through String.valueOf before the
         // emptiness check.
         if(StringUtils.isEmpty(String.valueOf(this.binding.etInputAmount.getText()))) {
            Toaster.show((CharSequence)"金额错误");
         } else if(this.fragment.schoolDetail != null && this.fragment.schoolDetail.getCol_id() != null && this.fragment.schoolDetail.getCol_id().intValue() > 0) {
            PlayerManager.pause2();
            Bundle bundle = new Bundle();
            // The shared static flag picks between the instalment price and the full price. A
            // missing value is sent as the text "null".
            if(EClassDetailFragment.byStagesEnabled) {
               Object stagesPrice;
               if(this.fragment.schoolDetail != null) {
                  stagesPrice = this.fragment.schoolDetail.getBy_stages_price();
               } else {
                  stagesPrice = null;
               }

               bundle.putString("price", String.valueOf(stagesPrice));
            } else {
               Object price;
               if(this.fragment.schoolDetail != null) {
                  price = this.fragment.schoolDetail.getPrice();
               } else {
                  price = null;
               }

               bundle.putString("price", String.valueOf(price));
            }

            Integer modelId;
            if(this.fragment.schoolDetail != null) {
               modelId = this.fragment.schoolDetail.getCol_id();
            } else {
               modelId = null;
            }

            // This cannot fail, because the enclosing condition already required a non-null
            // col_id.
            Intrinsics.checkNotNull(modelId);
            bundle.putInt("model_id", modelId.intValue());
            String title;
            if(this.fragment.schoolDetail != null) {
               title = this.fragment.schoolDetail.getCol_name();
            } else {
               title = null;
            }

            if(title == null) {
               title = "";
            }

            bundle.putString("title", title);
            String coverUrl;
            if(this.fragment.schoolDetail != null) {
               coverUrl = this.fragment.schoolDetail.getCover_url();
            } else {
               coverUrl = null;
            }

            if(coverUrl == null) {
               coverUrl = "";
            }

            bundle.putString("coverUrl", coverUrl);
            NavController navController = NavHostFragment.findNavController(this.fragment);
            EClassEnrollActivity activity = this.fragment.enrollActivity;
            // An uninitialised enrollActivity throws here, so the null assignment after it never
            // runs.
            if(activity == null) {
               Intrinsics.throwUninitializedPropertyAccessException("activity");
               activity = null;
            }

            navController.navigate(R.id.action_eclass_detail_to_eclass_payment, bundle, activity.getNavOptions(), null);
            // On the success path the video layer is hidden twice: once before validation and once
            // here, after navigate.
            this.fragment.hideVideoLayer();
         } else {
            Toaster.show((CharSequence)"课程id错误");
         }
      }

   }

   /**
    * Stores the fragment and the binding. Both are read at tap time, so the detail loaded at that
    * moment is what gets sent.
    */
   public EClassDetailEnrollRetry(EClassDetailFragment fragment, MainTabBinding binding) {
      this.fragment = fragment;
      this.binding = binding;
   }
}

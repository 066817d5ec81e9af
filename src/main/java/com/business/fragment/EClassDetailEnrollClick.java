/*
 * Handles the enroll tap on the course detail screen. When the instalment check below does not
 * apply, a logged-out user is cleared and sent to phone login. A logged-in user with a non-empty
 * amount field and a positive course id gets playback paused and is navigated to the payment
 * destination with price, model_id, title and coverUrl. The fragment supplies the course data in
 * schoolDetail, the static byStagesEnabled flag and the enrollActivity whose nav options are used.
 * The binding supplies the amount field and the payment layout's visibility.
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

public final class EClassDetailEnrollClick extends ThrottledClickListener {
   /**
    * The view binding read on each tap for the amount input and the payment-options visibility.
    */
   public final MainTabBinding binding;
   public final EClassDetailFragment fragment;

   @Override
   public final void onThrottledClick() {
      // An instalment course whose payment layout is hidden shows the video layer instead
      if(!(this.fragment.schoolDetail != null && this.fragment.schoolDetail.getBy_stages_price() != null && this.fragment.schoolDetail.getBy_stages_price().floatValue() != 0.0F && this.binding.payOptionsLayout.getVisibility() == 8)) {
         if(!UserSession.isLoggedIn()) {
            // The video layer is hidden on the login path as well as on the enroll path.
            UserSession.logout();
            PhoneLoginActivity.PhoneLoginLauncher.start(AppHolder.getInstance().context);
            EClassDetailFragment.hideVideoLayer(this.fragment);
         } else {
            EClassDetailFragment.hideVideoLayer(this.fragment);
            // String.valueOf turns a null text into the string "null" before the emptiness check
            // is made.
            if(StringUtils.isEmpty(String.valueOf(this.binding.etInputAmount.getText()))) {
               Toaster.show((CharSequence)"金额错误");
            } else if(this.fragment.schoolDetail != null && this.fragment.schoolDetail.getCol_id() != null && this.fragment.schoolDetail.getCol_id().intValue() > 0) {
               // Playback is paused before leaving for the payment screen.
               PlayerManager.pause2();
               Bundle bundle = new Bundle();
               // byStagesEnabled is read through the class, so it is one value shared by every
               // fragment instance. The price key holds either the instalment price or the full
               // price. String.valueOf writes "null" when that value is missing.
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

               // This check cannot fail here, because the branch condition already required a
               // non-null col_id.
               Intrinsics.checkNotNull(modelId);
               bundle.putInt("model_id", modelId.intValue());
               String title;
               if(this.fragment.schoolDetail != null) {
                  title = this.fragment.schoolDetail.getCol_name();
               } else {
                  title = null;
               }

               // A missing title, like a missing cover URL below, is stored as an empty string
               // rather than left out of the bundle.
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
               // If enrollActivity was never set, this throws
               // UninitializedPropertyAccessException, so the null assignment after it is never
               // reached.
               if(activity == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("activity");
                  activity = null;
               }

               // The activity's nav options decide the transition into the payment destination.
               navController.navigate(R.id.action_eclass_detail_to_eclass_payment, bundle, activity.getNavOptions(), null);
            } else {
               Toaster.show((CharSequence)"课程id错误");
            }
         }
      } else {
         EClassDetailFragment.showVideoLayer(this.fragment);
      }

   }

   public EClassDetailEnrollClick(EClassDetailFragment fragment, MainTabBinding binding) {
      this.fragment = fragment;
      this.binding = binding;
   }
}

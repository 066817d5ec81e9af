/*
 * Hosts a single VideoHorizontalFullScreenFragment that fills fragment_container. inflateBinding
 * inflates the layout and checks that the container exists before it wraps the root in
 * AltConstraintBinding. initData then adds the fragment, which VideoFragmentFactory creates lazily
 * on first access. The activity implements CustomAdapt so that AutoSize scales its layout against
 * a fixed width. Callers open it through Companion.startActivity or the static startActivity,
 * which passes no extras.
 */
package com.business.module.school.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.business.base.BaseMvvmActivity;
import com.business.fragment.VideoHorizontalFullScreenFragment;
import com.business.school.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.databinding.AltConstraintBinding;
import me.jessyan.autosize.internal.CustomAdapt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class EClassHorizontalFullScreenActivity extends BaseMvvmActivity<AltConstraintBinding> implements CustomAdapt {
   public static final EClassHorizontalFullScreenActivity.Companion Companion = new EClassHorizontalFullScreenActivity.Companion((DefaultConstructorMarker)null);
   /**
    * Kotlin lazy over VideoFragmentFactory: the fragment is created on the first getValue call,
    * and the same one is returned afterwards.
    */
   private final Lazy videoHorizontalFullScreenFragmentDelegate;

   /**
    * Static form of Companion.startActivity, for Kotlin callers.
    */
   public static void startActivity(Context context) {
      Companion.startActivity(context);
   }

   public EClassHorizontalFullScreenActivity() {
      super();
      this.videoHorizontalFullScreenFragmentDelegate = LazyKt.lazy(VideoFragmentFactory.INSTANCE);
   }

   private final VideoHorizontalFullScreenFragment getVideoHorizontalFullScreenFragment() {
      return (VideoHorizontalFullScreenFragment)this.videoHorizontalFullScreenFragmentDelegate.getValue();
   }

   @Override
   public AltConstraintBinding inflateBinding() {
      View view = this.getLayoutInflater().inflate(R.layout.activity_eclass_horizontal_full_screen, null, false);
      // The container is only checked for presence; the binding keeps just the ConstraintLayout
      // root.
      if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_container) == null) {
         String resourceName = view.getResources().getResourceName(R.id.fragment_container);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      return new AltConstraintBinding((ConstraintLayout) view);
   }

   @Override
   public float getSizeInDp() {
      // With isBaseOnWidth true, AutoSize treats the screen width as 675 dp and scales the layout
      // to fit it.
      return 675.0F;
   }

   @Override
   public void initData() {
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      // Adds the lazily built fragment into fragment_container with no tag; commit schedules the
      // transaction rather than running it at once.
      supportFragmentManager.beginTransaction().add(R.id.fragment_container, this.getVideoHorizontalFullScreenFragment(), null).commit();
   }

   @Override
   public void initView() {
      this.setDarkStatusBar();
   }

   @Override
   public boolean isBaseOnWidth() {
      return true;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final void startActivity(Context context) {
         // context must not be null; no intent flags or extras are added.
         Intrinsics.checkNotNullParameter(context, "context");
         context.startActivity(new Intent(context, EClassHorizontalFullScreenActivity.class));
      }
   }
}

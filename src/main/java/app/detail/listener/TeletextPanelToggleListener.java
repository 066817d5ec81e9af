/*
 * Shows or hides the bottom panel of the teletext detail screen with a slide animation. Type 0
 * plays the given animation and makes the panel visible. Any other type plays it and hides the
 * panel.
 */
package app.detail.listener;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.business.module.find.activity.TeletextDetailActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 展开收起面板:
 * type 0-展开 1-关闭
 */
public final class TeletextPanelToggleListener implements View.OnClickListener {

  public final int type;
  public final TeletextDetailActivity activity;
  /**
   * Supplied by the caller. For type 0 it acts as the show animation and otherwise as the cancel
   * animation, so each instance must be built with the matching one.
   */
  public final TranslateAnimation animation;

  public TeletextPanelToggleListener(TeletextDetailActivity activity, TranslateAnimation animation, int type) {
    this.type = type;
    this.activity = activity;
    this.animation = animation;
  }

  @Override
  public final void onClick(View v) {
    switch (type) {
      case 0: {
        TeletextDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TranslateAnimation mShowAction = this.animation;
        Intrinsics.checkNotNullParameter(mShowAction, "$mShowAction");
        // The animation is started before the visibility is changed.
        activity.binding.layoutPanel.startAnimation(mShowAction);
        activity.binding.layoutPanel.setVisibility(View.VISIBLE);
        break;
      }
      default: {
        TeletextDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TranslateAnimation mCancelAction = this.animation;
        Intrinsics.checkNotNullParameter(mCancelAction, "$mCancelAction");
        activity.binding.layoutPanel.startAnimation(mCancelAction);
        activity.binding.layoutPanel.setVisibility(View.GONE);
        break;
      }
    }
  }
}

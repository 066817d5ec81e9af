package app.detail.listener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.collect.CollectHelper;
import com.business.base.AbsMvpActivity;
import com.business.school.R;
import com.hjq.toast.Toaster;
import kotlin.jvm.internal.Ref;

/**
 * Runs after an unlike request succeeds on the teletext page (mode 1) or the new video page (mode
 * 2). Both get the same update as LikeResultCallback's mode 1.
 */
public final class UnlikeResultCallback implements CollectHelper.SuccessListener {
  public final Ref.ObjectRef priceFlag;
  public final Ref.IntRef priceCounter;
  public final TextView likeView;
  public final AbsMvpActivity activity;
  public final int mode;

  public UnlikeResultCallback(
      Ref.ObjectRef priceFlag, Ref.IntRef priceCounter, TextView likeView, AbsMvpActivity activity, int mode) {
    this.priceFlag = priceFlag;
    this.priceCounter = priceCounter;
    this.likeView = likeView;
    this.activity = activity;
    this.mode = mode;
  }

  @Override // app.collect.CollectHelper.SuccessListener
  public final void onSuccess() {
    Toaster.show("取消点赞成功");
    // The flag is set to 0 so the next tap sends a like again.
    priceFlag.element = 0;
    priceCounter.element = priceCounter.element - 1;
    // Counts at or below zero are never shown.
    if (priceCounter.element > 0) {
      likeView.setText("点赞" + priceCounter.element);
    } else {
      likeView.setText("点赞");
    }
    Context context = activity.getContext();
    likeView.setCompoundDrawablesWithIntrinsicBounds(
        (Drawable) null,
        context != null ? context.getDrawable(R.drawable.like_grey) : null,
        (Drawable) null,
        (Drawable) null);
  }
}

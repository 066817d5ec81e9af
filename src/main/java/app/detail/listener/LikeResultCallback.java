/*
 * Applies a successful like or unlike returned by CollectHelper to a detail screen. The shared Ref
 * holders and text view given by the click listener are updated in place. The flag becomes 1 or 0,
 * the count moves by one, the label text is rewritten, and the top icon switches between red and
 * grey. mode picks the branch and the type the held activity is cast to, so it must match the
 * activity passed in.
 */
package app.detail.listener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.collect.CollectHelper;
import com.business.base.AbsMvpActivity;
import com.business.module.find.activity.TeletextDetailActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.business.school.R;
import com.hjq.toast.Toaster;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LikeResultCallback implements CollectHelper.SuccessListener {
  // 0: teletext liked, 1: video unliked, otherwise: new video liked
  public final int mode;
  /**
   * Shared with the click listener that created this callback, so writing element here changes the
   * state that listener's next click reads.
   */
  public final Ref.ObjectRef priceFlag;
  /**
   * Count shown next to the label; each success moves it by exactly one.
   */
  public final Ref.IntRef priceCounter;
  public final TextView likeView;
  public final AbsMvpActivity activity;

  public LikeResultCallback(
      int mode,
      TextView textView,
      AbsMvpActivity absMvpActivity,
      Ref.IntRef counterHolder,
      Ref.ObjectRef objectRef) {
    this.mode = mode;
    this.priceFlag = objectRef;
    this.priceCounter = counterHolder;
    this.likeView = textView;
    this.activity = absMvpActivity;
  }

  @Override // app.collect.CollectHelper.SuccessListener
  public final void onSuccess() {
    int mode = this.mode;
    TextView textView = this.likeView;
    Ref.IntRef counterHolder = this.priceCounter;
    Ref.ObjectRef objectRef = this.priceFlag;
    AbsMvpActivity absMvpActivity = this.activity;
    switch (mode) {
      case 0:
        // The cast runs before the null checks, so a wrong mode fails here with
        // ClassCastException.
        TeletextDetailActivity teletextDetailActivity = (TeletextDetailActivity) absMvpActivity;
        Intrinsics.checkNotNullParameter(objectRef, "$isPrice");
        Intrinsics.checkNotNullParameter(counterHolder, "$priceNum");
        Intrinsics.checkNotNullParameter(textView, "$tvLike");
        Intrinsics.checkNotNullParameter(teletextDetailActivity, "this$0");
        Toaster.show("点赞成功");
        // A flag of 1 marks the item as liked, which sends the next LikeClickListener click down
        // the unlike path.
        objectRef.element = 1;
        counterHolder.element = counterHolder.element + 1;
        // Example: a count of 4 becomes 5, and the text reads 点赞5.
        textView.setText("点赞" + counterHolder.element);
        Context context = teletextDetailActivity.getContext();
        // The second argument is the top slot, so the icon sits above the text; with a null
        // context no drawable is set, and the existing one is cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(
            (Drawable) null,
            context != null ? context.getDrawable(R.drawable.like_red) : null,
            (Drawable) null,
            (Drawable) null);
        return;
      case 1:
        VideoDetailActivity videoDetailActivity = (VideoDetailActivity) absMvpActivity;
        Intrinsics.checkNotNullParameter(objectRef, "$isPrice");
        Intrinsics.checkNotNullParameter(counterHolder, "$priceNum");
        Intrinsics.checkNotNullParameter(textView, "$tvLike");
        Intrinsics.checkNotNullParameter(videoDetailActivity, "this$0");
        // This is the only unlike branch in this class; VideoLikeClickListener reaches it through
        // its fetchNoPrice path.
        Toaster.show("取消点赞成功");
        objectRef.element = 0;
        int value = counterHolder.element - 1;
        counterHolder.element = value;
        // Example: a count of 3 drops to 2 and shows 点赞2, while a count of 1 drops to 0 and shows
        // the bare label with no number.
        if (value > 0) {
          textView.setText("点赞" + counterHolder.element);
        } else {
          textView.setText("点赞");
        }
        Context context2 = videoDetailActivity.getContext();
        textView.setCompoundDrawablesWithIntrinsicBounds(
            (Drawable) null,
            context2 != null ? context2.getDrawable(R.drawable.like_grey) : null,
            (Drawable) null,
            (Drawable) null);
        return;
      default:
        VideoDetailActivityNew videoDetailActivityNew = (VideoDetailActivityNew) absMvpActivity;
        Intrinsics.checkNotNullParameter(objectRef, "$isPrice");
        Intrinsics.checkNotNullParameter(counterHolder, "$priceNum");
        Intrinsics.checkNotNullParameter(textView, "$tvLike");
        Intrinsics.checkNotNullParameter(videoDetailActivityNew, "this$0");
        // Same like update as case 0, applied to VideoDetailActivityNew; every mode other than 0
        // and 1 lands here.
        Toaster.show("点赞成功");
        objectRef.element = 1;
        counterHolder.element = counterHolder.element + 1;
        textView.setText("点赞" + counterHolder.element);
        Context context3 = videoDetailActivityNew.getContext();
        textView.setCompoundDrawablesWithIntrinsicBounds(
            (Drawable) null,
            context3 != null ? context3.getDrawable(R.drawable.like_red) : null,
            (Drawable) null,
            (Drawable) null);
        return;
    }
  }
}

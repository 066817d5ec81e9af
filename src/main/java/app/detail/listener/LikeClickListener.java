/*
 * Like button handler shared by TeletextDetailActivity and VideoDetailActivityNew; mode decides
 * which type the held AbsMvpActivity is cast to. A logged-out user is sent to phone login.
 * Otherwise the like flag decides between fetchPrice to like and fetchNoPrice to unlike, and each
 * request receives the same flag, counter and text view. LikeResultCallback writes the new flag
 * and count into these shared Ref holders, so the next click reads the updated state.
 */
package app.detail.listener;

import android.view.View;
import android.widget.TextView;

import app.click.UserSession;
import app.collect.CollectHelper;
import com.business.base.AbsMvpActivity;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.find.activity.TeletextDetailActivity;
import com.business.module.find.activity.VideoDetailActivityNew;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LikeClickListener implements View.OnClickListener {
  // 0: teletext detail, otherwise: new video detail
  public final int mode;
  public final AbsMvpActivity activity;
  /**
   * Holds an Integer like state: 1 means liked, and null or any other value is treated as not
   * liked.
   */
  public final Ref.ObjectRef priceFlag;
  /**
   * Like count shown after the label text in likeView.
   */
  public final Ref.IntRef priceCounter;
  public final TextView likeView;

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    TextView likeView = this.likeView;
    Ref.IntRef priceCounter = this.priceCounter;
    Ref.ObjectRef priceFlag = this.priceFlag;
    AbsMvpActivity activity = this.activity;
    switch (mode) {
      case 0:
        {
          // The cast relies on mode matching the activity passed in; a mismatch throws
          // ClassCastException.
          TeletextDetailActivity teletextDetailActivity = (TeletextDetailActivity) activity;
          Intrinsics.checkNotNullParameter(teletextDetailActivity, "this$0");
          Intrinsics.checkNotNullParameter(priceFlag, "$isPrice");
          Intrinsics.checkNotNullParameter(priceCounter, "$priceNum");
          Intrinsics.checkNotNullParameter(likeView, "$tvLike");
          // Checked before any request, so a logged-out tap opens login and sends nothing.
          if (!UserSession.isLoggedIn()) {
            PhoneLoginActivity.Companion.start(teletextDetailActivity);
            return;
          }
          Integer likeState = (Integer) priceFlag.element;
          // Anything other than 1, including null before the state is known, takes the like path.
          if (likeState == null || likeState.intValue() != 1) {
            // LikeResultCallback mode 0 runs the teletext like update on success: the flag becomes
            // 1, the count goes up by one and the icon turns red.
            CollectHelper.fetchPrice(
                teletextDetailActivity.getContext(),
                1,
                teletextDetailActivity.couId,
                new LikeResultCallback(0, likeView, teletextDetailActivity, priceCounter, priceFlag));
            return;
          } else {
            // Already liked, so this sends the unlike request with the same shared holders and
            // view.
            CollectHelper.fetchNoPrice(
                teletextDetailActivity.getContext(),
                1,
                teletextDetailActivity.couId,
                new UnlikeResultCallback(priceFlag, priceCounter, likeView, teletextDetailActivity, 1));
            return;
          }
        }
      default:
        {
          // Every mode other than 0 lands here and runs the same flow for VideoDetailActivityNew.
          VideoDetailActivityNew videoDetailActivityNew = (VideoDetailActivityNew) activity;
          Intrinsics.checkNotNullParameter(videoDetailActivityNew, "this$0");
          Intrinsics.checkNotNullParameter(priceFlag, "$isPrice");
          Intrinsics.checkNotNullParameter(priceCounter, "$priceNum");
          Intrinsics.checkNotNullParameter(likeView, "$tvLike");
          if (!UserSession.isLoggedIn()) {
            PhoneLoginActivity.Companion.start(videoDetailActivityNew);
            return;
          }
          Integer likeState = (Integer) priceFlag.element;
          if (likeState == null || likeState.intValue() != 1) {
            // LikeResultCallback mode 2 falls into its default branch, which performs the like
            // update for VideoDetailActivityNew.
            CollectHelper.fetchPrice(
                videoDetailActivityNew.getContext(),
                1,
                videoDetailActivityNew.couId,
                new LikeResultCallback(2, likeView, videoDetailActivityNew, priceCounter, priceFlag));
            return;
          } else {
            CollectHelper.fetchNoPrice(
                videoDetailActivityNew.getContext(),
                1,
                videoDetailActivityNew.couId,
                new UnlikeResultCallback(priceFlag, priceCounter, likeView, videoDetailActivityNew, 2));
            return;
          }
        }
    }
  }

  /**
   * The argument order differs from the field order: the text view comes second and the like flag
   * last.
   */
  public LikeClickListener(
      int mode,
      TextView textView,
      AbsMvpActivity absMvpActivity,
      Ref.IntRef counterHolder,
      Ref.ObjectRef objectRef) {
    this.mode = mode;
    this.activity = absMvpActivity;
    this.priceFlag = objectRef;
    this.priceCounter = counterHolder;
    this.likeView = textView;
  }
}

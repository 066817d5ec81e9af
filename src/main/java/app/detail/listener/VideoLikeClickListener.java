/*
 * Like button handler for VideoDetailActivity and CourseVideoDetailActivity, with mode choosing
 * the activity type. On the video detail screen it sends a logged-out user to login. Otherwise it
 * likes through fetchPrice with a LikeStatusCallback, or unlikes through fetchNoPrice with a
 * LikeResultCallback that lowers the shared count. Every other mode passes the holders, the text
 * view and the clicked view to CourseVideoDetailHeadDataListener.onLikeClick.
 */
package app.detail.listener;

import android.view.View;
import android.widget.TextView;

import app.click.UserSession;
import app.collect.CollectHelper;
import com.business.base.AbsMvpActivity;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.school.activity.CourseVideoDetailActivity;
import com.business.module.school.activity.CourseVideoDetailHeadDataListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class VideoLikeClickListener implements View.OnClickListener {
  // 0: video detail, otherwise: course video detail
  public final int mode;
  public final AbsMvpActivity activity;
  /**
   * Shared Integer like state: 1 sends a click down the unlike path.
   */
  public final Ref.ObjectRef priceFlag;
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
          // The cast is chosen by mode, so mode 0 must come with a VideoDetailActivity, or a
          // ClassCastException follows.
          VideoDetailActivity videoDetailActivity = (VideoDetailActivity) activity;
          Intrinsics.checkNotNullParameter(videoDetailActivity, "this$0");
          Intrinsics.checkNotNullParameter(priceFlag, "$isPrice");
          Intrinsics.checkNotNullParameter(priceCounter, "$priceNum");
          Intrinsics.checkNotNullParameter(likeView, "$tvLike");
          if (!UserSession.isLoggedIn()) {
            PhoneLoginActivity.Companion.start(videoDetailActivity);
            return;
          }
          Integer likeState = (Integer) priceFlag.element;
          // null or any value other than 1 counts as not liked and sends a like request.
          if (likeState == null || likeState.intValue() != 1) {
            CollectHelper.fetchPrice(
                videoDetailActivity.getContext(),
                1,
                videoDetailActivity.couId,
                new LikeStatusCallback(0, likeView, videoDetailActivity, priceCounter, priceFlag));
            return;
          } else {
            // LikeResultCallback mode 1 is its unlike branch: the flag goes to 0, the count drops
            // by one and the icon turns grey.
            CollectHelper.fetchNoPrice(
                videoDetailActivity.getContext(),
                1,
                videoDetailActivity.couId,
                new LikeResultCallback(1, likeView, videoDetailActivity, priceCounter, priceFlag));
            return;
          }
        }
      default:
        // No cast-safe check or login check runs in this branch; CourseVideoDetailHeadDataListener
        // receives the holders and the clicked view as they are.
        CourseVideoDetailHeadDataListener.onLikeClick(
            (CourseVideoDetailActivity) activity,
            priceFlag,
            priceCounter,
            likeView,
            view);
        return;
    }
  }

  /**
   * The argument order differs from the field order: the text view comes second and the like flag
   * last.
   */
  public VideoLikeClickListener(
      int mode,
      TextView likeView,
      AbsMvpActivity absMvpActivity,
      Ref.IntRef counterHolder,
      Ref.ObjectRef priceFlag) {
    this.mode = mode;
    this.activity = absMvpActivity;
    this.priceFlag = priceFlag;
    this.priceCounter = counterHolder;
    this.likeView = likeView;
  }
}

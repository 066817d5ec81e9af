/*
 * Click handler for VideoDetailActivity that either starts payment for the course or opens the
 * share dialog, chosen by mode. Payment requires login. It passes price, cover URL and title from
 * the RecommendDetailBean in the stored HttpData, plus activity.couId, to PayActivity. Sharing
 * needs no login and gives the result and activity to VideoShareListener.
 */
package app.detail.listener;

import android.view.View;

import app.click.UserSession;
import com.business.base.net.HttpData;
import com.business.bean.FocusDataBean;
import com.business.bean.RecommendDetailBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.find.activity.VideoShareListener;
import com.business.module.mine.account.PayActivity;
import app.dialog.CommonDialogs;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailActionListener implements View.OnClickListener {
  // 0: pay for the course, otherwise: share the video
  public final int mode;
  public final VideoDetailActivity activity;
  public final HttpData result;

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    HttpData result = this.result;
    VideoDetailActivity activity = this.activity;
    switch (mode) {
      case 0:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        if (!UserSession.isLoggedIn()) {
          PhoneLoginActivity.Companion.start(activity);
          // Records on the activity that login was started from the pay button; the teletext pay
          // path in TeletextDetailActionListener sets no such flag.
          activity.pendingLogin = true;
          return;
        }
        RecommendDetailBean detail = (RecommendDetailBean) result.getData();
        FocusDataBean focusData;
        String price =
            (detail == null || (focusData = detail.getFocusDataBean()) == null)
                ? null
                : focusData.getPrice();
        // A missing price or cover becomes an empty string; with no focus data, each is "".
        if (price == null) {
          price = "";
        }
        RecommendDetailBean detail2 = (RecommendDetailBean) result.getData();
        FocusDataBean focusData2;
        String coverUrl =
            (detail2 == null || (focusData2 = detail2.getFocusDataBean()) == null)
                ? null
                : focusData2.getCou_cover_url();
        if (coverUrl == null) {
          coverUrl = "";
        }
        RecommendDetailBean detail3 = (RecommendDetailBean) result.getData();
        FocusDataBean focusData3;
        String title =
            (detail3 == null || (focusData3 = detail3.getFocusDataBean()) == null)
                ? null
                : focusData3.getCou_title();
        // title falls back to "" at the call, so a missing title is also sent as empty.
        PayActivity.PayLauncher.start(activity, coverUrl, title != null ? title : "", price, activity.couId);
        return;
      default:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        // Any mode other than 0 opens the share dialog, with no login check.
        CommonDialogs.showShareVideoDialog(
            activity, 0, Boolean.FALSE, true, new VideoShareListener(result, activity));
        return;
    }
  }

  public VideoDetailActionListener(
      VideoDetailActivity videoDetailActivity,
      HttpData httpData,
      int mode) {
    this.mode = mode;
    this.activity = videoDetailActivity;
    this.result = httpData;
  }
}

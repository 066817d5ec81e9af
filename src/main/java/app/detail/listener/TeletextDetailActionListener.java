/*
 * Click handler for TeletextDetailActivity that either starts payment for the content or follows
 * or unfollows its author, chosen by mode. Both paths send a logged-out user to phone login first.
 * Payment reads price, cover URL and title from the RecommendDetailBean in the stored HttpData and
 * passes them with activity.couId to PayActivity. The follow path reads attention to choose
 * between a confirm dialog and a direct follow.
 */
package app.detail.listener;

import android.app.Activity;
import android.view.View;

import app.click.UserSession;
import com.business.base.net.HttpData;
import com.business.bean.FocusDataBean;
import com.business.bean.RecommendDetailBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.find.activity.TeletextDetailActivity;
import com.business.module.find.activity.TeletextFollowCallback;
import com.business.module.mine.account.PayActivity;
import app.dialog.CommonDialogs;
import kotlin.jvm.internal.Intrinsics;

public final class TeletextDetailActionListener implements View.OnClickListener {
  // 0: pay for the content, otherwise: follow or unfollow the author
  public final int mode;
  public final TeletextDetailActivity activity;
  public final HttpData result;

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    // Both start null and are filled only when the result holds a FocusDataBean; case 0 uses title
    // and the default branch uses uid.
    Integer uid = null;
    String title = null;
    HttpData result = this.result;
    TeletextDetailActivity activity = this.activity;
    switch (mode) {
      case 0:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        if (!UserSession.isLoggedIn()) {
          PhoneLoginActivity.Companion.start(activity);
          return;
        }
        RecommendDetailBean detail = (RecommendDetailBean) result.getData();
        FocusDataBean focusData;
        String price =
            (detail == null || (focusData = detail.getFocusDataBean()) == null)
                ? null
                : focusData.getPrice();
        // Each missing field falls back to an empty string, so with no focus data PayActivity
        // receives "", "" and "" for price, cover and title.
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
        if (detail3 != null) {
          FocusDataBean focusData3 = detail3.getFocusDataBean();
          if (focusData3 != null) {
            title = focusData3.getCou_title();
          }
        }
        // couId comes from the activity, not from the result.
        PayActivity.PayLauncher.start(activity, coverUrl, title != null ? title : "", price, activity.couId);
        return;
      default:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        if (!UserSession.isLoggedIn()) {
          PhoneLoginActivity.Companion.start(activity);
          return;
        } else if (activity.attention) {
          // The context is cast to Activity, so getContext must return an Activity here or the
          // cast throws.
          CommonDialogs.showConcernDialog(
              (Activity) activity.getContext(),
              "提示",
              "不再关注此人",
              "取消",
              "确定",
              new TeletextFollowCallback(activity, result));
          return;
        } else {
          RecommendDetailBean detail5 = (RecommendDetailBean) result.getData();
          FocusDataBean focusData5;
          if (detail5 != null && (focusData5 = detail5.getFocusDataBean()) != null) {
            uid = focusData5.getUid();
          }
          // A missing uid is sent as 0 instead of skipping the request.
          TeletextDetailActivity.followUser(activity, uid != null ? uid.intValue() : 0);
          return;
        }
    }
  }

  public TeletextDetailActionListener(
      TeletextDetailActivity teletextDetailActivity,
      HttpData httpData,
      int mode) {
    this.mode = mode;
    this.activity = teletextDetailActivity;
    this.result = httpData;
  }
}

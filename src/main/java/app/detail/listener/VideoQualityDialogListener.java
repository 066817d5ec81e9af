/*
 * Handles three options of a video dialog, chosen by type. Type 0 caches the HD stream with
 * quality code 1, type 1 sets playback speed to 2.0, and any other value sets it to 0.75. Each
 * choice closes the dialog.
 */
package app.detail.listener;

import android.app.AlertDialog;
import android.view.View;

import com.business.bean.MediaBean;
import com.business.module.find.activity.VideoDetailActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * type 0-高清 1-高速 2-低速
 */
public final class VideoQualityDialogListener implements View.OnClickListener {
  public final VideoDetailActivity activity;
  public final AlertDialog dialog;
  public final int type;

  public VideoQualityDialogListener(VideoDetailActivity activity, AlertDialog dialog, int type) {
    this.activity = activity;
    this.dialog = dialog;
    this.type = type;
  }

  @Override
  public final void onClick(View v) {
    switch (type) {
      case 0: {
        VideoDetailActivity activity = this.activity;//高清
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MediaBean mediaBean = activity.mediaBean;
        // Caching is skipped when mediaBean is null, though the dialog still closes. getVideo()
        // and each of the title, cover URL and HD URL must be non-null, or an exception is thrown
        // before cacheVideo.
        if (mediaBean != null) {
          String title = mediaBean.getTitle();
          Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
          String cover_url = mediaBean.getCover_url();
          Intrinsics.checkNotNullExpressionValue(cover_url, "getCover_url(...)");
          String hD = mediaBean.getVideo().getHD();
          Intrinsics.checkNotNullExpressionValue(hD, "getHD(...)");
          activity.cacheVideo(1, title, cover_url, hD);
        }
        dialog.dismiss();
        break;
      }
      case 1: {
        VideoDetailActivity activity = this.activity;//高速
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Speed choices act only on the player view; nothing is downloaded.
        activity.binding.viewVideo.setSpeed(2.0f);
        dialog.dismiss();
        break;
      }
      default: {
        VideoDetailActivity activity = this.activity;//低速
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.binding.viewVideo.setSpeed(0.75f);
        dialog.dismiss();
        break;
      }
    }
  }
}

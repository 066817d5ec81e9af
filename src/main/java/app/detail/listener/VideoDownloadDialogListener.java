/*
 * Handles two options of a video dialog, chosen by type. Type 0 caches the standard-definition
 * stream, and any other value sets playback speed to 1.0. Both close the dialog afterwards.
 */
package app.detail.listener;

import android.app.AlertDialog;
import android.view.View;

import com.business.bean.MediaBean;
import com.business.module.find.activity.VideoDetailActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * type 0-标清缓存 1-1.0倍速
 */
public final class VideoDownloadDialogListener implements View.OnClickListener {

  public final VideoDetailActivity activity;
  public final AlertDialog dialog;
  public final int type;

  public VideoDownloadDialogListener(VideoDetailActivity activity, AlertDialog dialog, int type) {
    this.activity = activity;
    this.dialog = dialog;
    this.type = type;
  }

  @Override
  public final void onClick(View v) {
    switch (type) {
      case 0: {
        VideoDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MediaBean mediaBean = activity.mediaBean;
        // Without a mediaBean nothing is cached, but the dialog still closes. A null title, cover
        // URL or SD URL throws before caching.
        if (mediaBean != null) {
          String title = mediaBean.getTitle();
          Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
          String cover_url = mediaBean.getCover_url();
          Intrinsics.checkNotNullExpressionValue(cover_url, "getCover_url(...)");
          String sD = mediaBean.getVideo().getSD();
          Intrinsics.checkNotNullExpressionValue(sD, "getSD(...)");
          // Quality code 2 is used for SD, while the other dialog listeners pass 1 for HD and 0
          // for full HD.
          activity.cacheVideo(2, title, cover_url, sD);
        }
        dialog.dismiss();
        break;
      }
      default: {
        VideoDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.binding.viewVideo.setSpeed(1.0f);
        dialog.dismiss();
        break;
      }
    }
  }
}

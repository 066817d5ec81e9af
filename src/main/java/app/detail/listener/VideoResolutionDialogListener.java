/*
 * Handles two options of a video dialog, chosen by type. Type 0 caches the full-HD stream, and any
 * other value sets playback speed to 1.5. Both close the dialog, whether or not anything was
 * cached.
 */
package app.detail.listener;

import android.app.AlertDialog;
import android.view.View;

import com.business.bean.MediaBean;
import com.business.module.find.activity.VideoDetailActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * type 0-超清 1-1.5x
 */
public final class VideoResolutionDialogListener implements View.OnClickListener {

  public final VideoDetailActivity activity;
  public final AlertDialog dialog;
  public final int type;

  public VideoResolutionDialogListener(VideoDetailActivity activity, AlertDialog dialog, int type) {
    this.activity = activity;
    this.dialog = dialog;
    this.type = type;
  }

  @Override
  public final void onClick(View v) {
    switch (type) {
      case 0: {
        VideoDetailActivity activity = this.activity;//超清
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // With no mediaBean the cache step is skipped. A null video, title, cover URL or FHD URL
        // throws before cacheVideo runs.
        MediaBean mediaBean = activity.mediaBean;
        if (mediaBean != null) {
          String title = mediaBean.getTitle();
          Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
          String cover_url = mediaBean.getCover_url();
          Intrinsics.checkNotNullExpressionValue(cover_url, "getCover_url(...)");
          String fHD = mediaBean.getVideo().getFHD();
          Intrinsics.checkNotNullExpressionValue(fHD, "getFHD(...)");
          // Quality code 0 marks full HD here, compared with 1 for HD and 2 for SD in the other
          // dialogs.
          activity.cacheVideo(0, title, cover_url, fHD);
        }
        dialog.dismiss();
        break;
      }
      default: {
        VideoDetailActivity activity = this.activity;//1.5倍速
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.binding.viewVideo.setSpeed(1.5f);
        dialog.dismiss();
        break;
      }
    }
  }
}

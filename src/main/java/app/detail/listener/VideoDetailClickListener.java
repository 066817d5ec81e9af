/*
 * Forwards a click on the video detail screen's button to the activity's goPay method; the clicked
 * view itself is ignored.
 */
package app.detail.listener;

import android.view.View;

import com.business.module.find.activity.VideoDetailActivity;

/**
 * 视频详情按钮点击
 */
public final class VideoDetailClickListener implements View.OnClickListener {

  public final VideoDetailActivity activity;

  public VideoDetailClickListener(VideoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.goPay();
  }
}

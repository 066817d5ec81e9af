/*
 * Runnable that makes the download-record adapter rebind only the row at the stored position,
 * leaving the other rows as they are.
 */
package app.callbacks;

import com.business.module.mine.activity.DownloadRecordActivity;

public final class DownloadItemRefresher implements Runnable {
  public final DownloadRecordActivity activity;
  public final int position;

  public DownloadItemRefresher(DownloadRecordActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void run() {
    this.activity.adapter.notifyItemChanged(this.position);
  }
}

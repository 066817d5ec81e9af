/*
 * Starts a comment complaint: when the callback succeeds, it posts a request for the complaint
 * types, tied to the video detail activity, and hands the reply to ComplaintTypeHttpListener along
 * with the stored id, which later files the chosen complaint.
 */
package app.detail.listener;

import app.callback.ChoiceCallback;
import com.business.api.find.CommentComplaintTypeApi;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.hjq.http.EasyHttp;

/**
 * 开始评论投诉: 请求投诉类型
 */
public final class CommentComplaintTypeListener implements ChoiceCallback {

  public final VideoDetailActivityNew activity;
  /**
   * Id of the item being complained about, taken from the constructor's reasonId and passed on
   * unchanged.
   */
  public final int modelId;

  public CommentComplaintTypeListener(VideoDetailActivityNew activity, int reasonId) {
    this.activity = activity;
    this.modelId = reasonId;
  }

  @Override
  public final void onChoice(int dicId) {}

  @Override
  public final void onSuccess() {
    VideoDetailActivityNew detailActivity = this.activity;
    EasyHttp.post(detailActivity).api(new CommentComplaintTypeApi()).request(
        new ComplaintTypeHttpListener(detailActivity, modelId)
    );
  }

  @Override
  public final void onFaile() {}
}

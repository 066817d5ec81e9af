package app.detail.listener;

import app.callback.ChoiceCallback;
import com.business.api.find.CommentComplaintApi;
import com.business.module.find.activity.TeletextDetailActivity;
import com.hjq.http.EasyHttp;

/**
 * 图文评论投诉选择回调
 */
public final class TeletextCommentComplaintChoiceListener implements ChoiceCallback {

  public final TeletextDetailActivity activity;
  public final int modelId;

  public TeletextCommentComplaintChoiceListener(
      TeletextDetailActivity activity, int modelId) {
    this.modelId = modelId;
    this.activity = activity;
  }

  /**
   * Same request as the video complaint, with model type 1, and ComplaintHttpListener shows the
   * result. onSuccess and onFaile do nothing.
   */
  @Override
  public final void onChoice(int dicId) {
    TeletextDetailActivity activity = this.activity;
    EasyHttp.post(activity).api(((new CommentComplaintApi()).setDicId(dicId).setModelId(modelId).setModelType(1)))
        .request(new ComplaintHttpListener());
  }

  @Override
  public final void onSuccess() {}

  @Override
  public final void onFaile() {}
}

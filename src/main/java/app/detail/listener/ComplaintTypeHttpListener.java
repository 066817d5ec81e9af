/*
 * Receives the list of complaint types and opens the options dialog with it. Picking an option
 * goes to VideoCommentComplaintChoiceListener, which posts the complaint for the stored id. A
 * failure only shows a toast with the error message.
 */
package app.detail.listener;

import app.dialog.CommonDialogs;
import com.business.base.net.HttpData;
import com.business.bean.IndustryListBean;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

/**
 * 评论投诉类型回调
 */
public final class ComplaintTypeHttpListener implements OnHttpListener<HttpData<IndustryListBean>> {
  public final VideoDetailActivityNew activity;
  public final int modelId;

  public ComplaintTypeHttpListener(VideoDetailActivityNew activity, int reasonId) {
    this.activity = activity;
    this.modelId = reasonId;
  }

  @Override
  public final void onHttpSuccess(HttpData<IndustryListBean> httpData) {
    // A null response gives a null bean, and that null bean is still handed to the dialog.
    IndustryListBean bean = httpData != null ? httpData.getData() : null;//投诉选项
    VideoDetailActivityNew activity = this.activity;
    VideoCommentComplaintChoiceListener listener = new VideoCommentComplaintChoiceListener(activity, modelId);//投诉回调
    CommonDialogs.showComplaintOptions(activity, bean, listener);//显示投诉选项
  }

  @Override
  public final void onHttpFail(Exception e) {
    Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
  }
}

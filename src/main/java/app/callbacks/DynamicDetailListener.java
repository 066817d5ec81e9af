/*
 * Checks a detail response before opening it. If the focus data's grounding state is 2, a toast is
 * shown instead. Otherwise, including null data and a failed request, the activity's openDetail is
 * called.
 */
package app.callbacks;

import com.business.base.net.HttpData;
import com.business.bean.FocusDataBean;
import com.business.bean.RecommendDetailBean;
import com.business.module.mine.activity.DynamicDetailActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class DynamicDetailListener implements OnHttpListener<HttpData<RecommendDetailBean>> {
  public final DynamicDetailActivity activity;

  @Override
  public void onHttpSuccess(HttpData<RecommendDetailBean> result) {
    FocusDataBean focusDataBean;
    RecommendDetailBean detailBean;
    // A grounding state of 2 means the content has been taken down
    boolean shouldShowToast = (result != null && (detailBean = result.getData()) != null && (focusDataBean = detailBean.getFocusDataBean()) != null) && (Integer.valueOf(2).equals(focusDataBean.getIs_grounding()));
    if (shouldShowToast) {
      Toaster.show("当前内容已下架");
    } else {
      DynamicDetailActivity.openDetail(this.activity);
    }
  }

  @Override
  public void onHttpFail(Exception exception) {
    // A failed check still opens the detail, so a network error does not block navigation.
    DynamicDetailActivity.openDetail(this.activity);
  }

  public DynamicDetailListener(DynamicDetailActivity activity1){
    this.activity=activity1;
  }
}

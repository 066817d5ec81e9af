/*
 * Shares a piece of content to WeChat as a web page once its detail arrives, unless the detail
 * marks it as off the shelf, in which case a toast is shown instead. A failed request is ignored.
 */
package app.detail.listener;

import common.CommonUtils;
import app.wechat.WeChatShare;
import com.business.base.net.HttpData;
import com.business.bean.FocusDataBean;
import com.business.bean.RecommendDetailBean;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

/** 焦点详情分享回调 */
public final class FocusDetailHttpListener implements OnHttpListener<HttpData<RecommendDetailBean>> {
  /**
   * Passed unchanged to shareWebpage as its last argument.
   */
  public final int source;

  public FocusDetailHttpListener(int source) {
    this.source = source;
  }

  @Override
  public final void onHttpSuccess(HttpData<RecommendDetailBean> data) {
    boolean offShelf;
    HttpData<RecommendDetailBean> response = data;
    RecommendDetailBean detail = response != null ? response.getData() : null;
    // Only an is_grounding value of exactly 2 counts as off the shelf. A missing detail, focus
    // bean or flag lets the share go ahead.
    if (detail == null || (detail.getFocusDataBean()) == null || detail.getFocusDataBean().getIs_grounding() == null || detail.getFocusDataBean().getIs_grounding() != 2) {
      offShelf = false;
    } else {
      offShelf = true;
    }
    if (offShelf) {
      Toaster.show("当前内容已下架");
      return;
    }
    WeChatShare share = WeChatShare.getInstance();
    FocusDataBean focus = detail != null ? detail.getFocusDataBean() : null;
    String title = focus != null ? focus.getCou_title() : null;
    String describe = focus != null ? focus.getCol_describe_filter() : null;
    if (describe == null) {
      describe = "";
    }
    // Stays empty when there is no focus bean or no cou_id, so the share URL is built from an
    // empty id.
    String couId = "";
    if (focus != null) {
      Integer id = focus.getCou_id();
      if (id != null) {
        couId = String.valueOf(id);
      }
    }
    share.shareWebpage(
        title,
        describe,
        CommonUtils.getShareUrl(couId),
        source
    );
  }

  @Override
  public final void onHttpFail(Exception e) {}
}

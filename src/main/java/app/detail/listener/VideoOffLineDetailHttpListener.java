/*
 * HTTP callback that decides whether VideoOffLineActivity goes on to startVideoDetail. Only a
 * response whose focus data has is_grounding 2 stops it, with a toast; a failed request or any
 * other response continues.
 */
package app.detail.listener;

import com.business.base.net.HttpData;
import com.business.bean.FocusDataBean;
import com.business.bean.RecommendDetailBean;
import com.business.module.find.activity.VideoOffLineActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

// Shows a notice when the content was taken off the shelf, otherwise continues loading the video.
public final class VideoOffLineDetailHttpListener implements OnHttpListener<HttpData<RecommendDetailBean>> {

    public final VideoOffLineActivity activity;

    public VideoOffLineDetailHttpListener(VideoOffLineActivity videoOffLineActivity) {
        this.activity = videoOffLineActivity;
    }

    @Override
    public final void onHttpFail(Exception exception) {
        // A failed request still proceeds to startVideoDetail.
        this.activity.startVideoDetail();
    }

    @Override
    public final void onHttpSuccess(HttpData<RecommendDetailBean> object) {
        HttpData httpData = (HttpData) object;
        boolean offShelf = false;
        if (httpData != null) {
            RecommendDetailBean detailBean = (RecommendDetailBean) httpData.getData();
            if (detailBean != null) {
                FocusDataBean focusDataBean = detailBean.getFocusDataBean();
                if (focusDataBean != null) {
                    Integer isGrounding = focusDataBean.getIs_grounding();
                    // A null at any step from result to data to focus bean to is_grounding leaves
                    // offShelf false. For example, is_grounding 1 or null continues, and only 2
                    // shows the toast.
                    offShelf = isGrounding != null && isGrounding == 2;
                }
            }
        }
        if (offShelf) {
            Toaster.show("\u5f53\u524d\u5185\u5bb9\u5df2\u4e0b\u67b6");
        } else {
            this.activity.startVideoDetail();
        }
    }
}

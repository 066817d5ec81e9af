/*
 * HTTP callback for VideoOffLineActivity: on success, the is_collect value from the response body
 * goes to setCollectStatus; on failure nothing happens.
 */
package app.detail.listener;

import com.business.base.net.HttpData;
import com.business.bean.RecommendDetailBean;
import com.business.module.find.activity.VideoOffLineActivity;
import com.hjq.http.listener.OnHttpListener;
import kotlin.jvm.internal.Intrinsics;

// Stores the collect state from the detail response in the activity.
public final class VideoOffLineCollectHttpListener implements OnHttpListener<HttpData<RecommendDetailBean>> {
    public final VideoOffLineActivity activity;

    public VideoOffLineCollectHttpListener(VideoOffLineActivity videoOffLineActivity) {
        this.activity = videoOffLineActivity;
    }

    /**
     * Failures are ignored, so the activity keeps the collect status it had before the request.
     */
    @Override
    public final void onHttpFail(Exception exception) {
    }

    @Override
    public final void onHttpSuccess(HttpData<RecommendDetailBean> object) {
        HttpData httpData = (HttpData) object;
        // A null result throws NullPointerException, while a null data body passes null to
        // setCollectStatus.
        Intrinsics.checkNotNullParameter(httpData, "result");
        RecommendDetailBean detailBean = (RecommendDetailBean) httpData.getData();
        Integer isCollect = detailBean != null ? detailBean.getIs_collect() : null;
        this.activity.setCollectStatus(isCollect);
    }
}

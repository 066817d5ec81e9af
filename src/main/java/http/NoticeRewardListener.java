package http;

import com.business.base.net.HttpData;
import com.hjq.http.listener.OnHttpListener;

/**
 * Answer to the read report (NoticeRewardApi) sent when a notice row is opened. Both callbacks are
 * empty: a failed report is not retried and does not revert the local read flag.
 */
public final class NoticeRewardListener implements OnHttpListener<HttpData<String>> {

    @Override
    public void onHttpSuccess(HttpData<String> result) {
    }

    @Override
    public void onHttpFail(Exception e) {
    }
}

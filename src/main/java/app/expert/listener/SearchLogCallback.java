package app.expert.listener;

import com.business.module.expert.activity.SearchActivity;
import com.hjq.http.listener.OnHttpListener;

/**
 * After the search log is deleted on the server, the search screen reloads it (now empty).
 */
public final class SearchLogCallback implements OnHttpListener<Object> {
    public final SearchActivity activity;

    public SearchLogCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(Object result) {
        activity.loadSearchLog();
    }

    @Override
    public void onHttpFail(Exception e) {
    }
}

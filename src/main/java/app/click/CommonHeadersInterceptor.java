package app.click;

import android.text.TextUtils;

import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.HttpRequest;

public final class CommonHeadersInterceptor implements IRequestInterceptor {
    @Override
    public final void interceptArguments(HttpRequest<?> httpRequest, HttpParams params, HttpHeaders headers) {
        IRequestInterceptor.super.interceptArguments(httpRequest, params, headers);
        //添加公共的头信息
        headers.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // Authorization is omitted while UserSession.token is null or empty.
        if (! TextUtils.isEmpty(UserSession.token)) {
            headers.put("Authorization", UserSession.token);
        }
        headers.put("content-type", "application/x-www-form-urlencoded");
        headers.put("Accept", "*/*");
    }
}

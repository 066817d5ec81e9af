// Stand-in for the EasyHttp library (com.hjq.http): a request built from an IRequestApi and run on OkHttp.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HttpRequest<T extends HttpRequest<?>> {

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;

    public HttpRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    /** Adds this method's body, made from the parameters, to the builder. */
    protected abstract Request createRequest(Request.Builder builder, HttpParams params, BodyType bodyType);

    /**
     * Sends the request in the background. The response is converted by the configured handler to
     * the listener's type argument, and the result or failure reaches the listener on the main
     * thread, unless the lifecycle owner has been destroyed by then.
     */
    public <B> void request(OnHttpListener<B> listener) {
        EasyConfig config = EasyConfig.getInstance();
        HttpParams params = new HttpParams();
        // Takes each non-static, non-transient field declared on the api class, under its Java
        // name; EasyHttp also honours its HttpRename and HttpIgnore annotations on these fields.
        for (Field field : mRequestApi.getClass().getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            try {
                Object value = field.get(mRequestApi);
                if (value != null) {
                    params.put(field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        HttpHeaders headers = new HttpHeaders();
        if (config.getInterceptor() != null) {
            // Only interceptArguments is applied here; EasyHttp's interceptor is also given
            // interceptRequest and interceptResponse calls.
            config.getInterceptor().interceptArguments(this, params, headers);
        }
        IRequestServer server = config.getServer();
        Request.Builder builder = new Request.Builder().url(server.getHost() + mRequestApi.getApi());
        for (Map.Entry<String, String> header : headers.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        Type type = getListenerType(listener);
        Handler handler = new Handler(Looper.getMainLooper());

        // Nothing cancels this call when the owner is destroyed, unlike EasyHttp, which cancels a
        // lifecycle-bound request then; the handler's readCache and writeCache are never used
        // here.
        config.getClient().newCall(createRequest(builder, params, server.getBodyType())).enqueue(new Callback() {

            private int mRetries = config.getRetryCount();

            @Override
            public void onFailure(Call call, IOException e) {
                if (mRetries-- > 0 && !call.isCanceled()) {
                    try {
                        Thread.sleep(config.getRetryTime());
                        call.clone().enqueue(this);
                        return;
                    } catch (InterruptedException ignored) {
                        // interrupted while waiting: report the failure instead
                    }
                }
                fail(e);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(Call call, Response response) {
                B result;
                try {
                    result = (B) config.getHandler().requestSuccess(HttpRequest.this, response, type);
                } catch (Exception e) {
                    response.close();
                    fail(e);
                    return;
                }
                deliver(() -> listener.onHttpSuccess(result));
            }

            private void fail(Exception e) {
                Exception error = config.getHandler().requestFail(HttpRequest.this, e);
                deliver(() -> listener.onHttpFail(error));
            }

            private void deliver(Runnable runnable) {
                handler.post(() -> {
                    if (mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        runnable.run();
                    }
                });
            }
        });
    }

    /** The type argument the listener's class gives OnHttpListener; Object for a raw listener. */
    private static Type getListenerType(Object listener) {
        for (Class<?> clazz = listener.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            for (Type type : clazz.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}

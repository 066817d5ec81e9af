/*
 * Plugs the app's rules into the HTTP library's request pipeline. requestSuccess turns a raw
 * response into the type the caller asked for, and requestFail and downloadFail map errors to the
 * library's exceptions with localized messages. readCache, writeCache and clearCache keep replies
 * as JSON strings in the store HttpCacheManager.getMmkv returns, keyed per request. A business
 * reply whose code marks an expired token, while a user is logged in, ends the session and throws
 * TokenException; requestFail, when handed that exception, opens phone login. All user-facing
 * texts come from the Application's string resources.
 */
package com.business.base.net;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.school.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.FileMd5Exception;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.NullBodyException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.request.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.click.UserSession;

/**
 *    desc   : 请求结果处理（自定义结果处理规则）
 *
 */
public final class RequestHandler implements IRequestHandler {

    private final Application mApplication;

    public RequestHandler(Application application) {
        mApplication = application;
    }

    /**
     * Checks run in a fixed order. A raw Response is returned before the status check, so callers
     * asking for it also get non-2xx replies. Headers, body, byte[], InputStream and Bitmap come
     * next and skip text decoding. Then comes String, and only after that Gson parsing.
     */
    @Override
    public Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type)
            throws ResultException, TokenException, DataException, NullBodyException,
            ResponseException, IOException {

        // 如果是返回 Response 对象，则直接返回即可
        if (Response.class.equals(type)) {
            return response;
        }



        // 判断请求是否成功
        if (!response.isSuccessful()) {
            // Any non-2xx status stops here, before the body is read; the status code and reason
            // are formatted into the resource text.
            throw new ResponseException(String.format(mApplication.getString(R.string.http_response_error),
                    response.code(), response.message()), response);
        }

        // 如果是返回 Headers 对象，则直接返回即可
        if (Headers.class.equals(type)) {
            return response.headers();
        }

        // 获取 ResponseBody 对象
        ResponseBody body = response.body();
        if (body == null) {
            throw new NullBodyException(mApplication.getString(R.string.http_response_null_body));
        }

        // 如果是返回 ResponseBody 类型，则直接返回即可
        if (ResponseBody.class.equals(type)) {
            return body;
        }

        // 如果是返回 byte[] 类型，则直接返回即可
        if (type instanceof GenericArrayType) {
            // byte[] is the only array type handled; any other array falls through to the text and
            // Gson path.
            Type arrayType = ((GenericArrayType) type).getGenericComponentType();
            if (byte.class.equals(arrayType)) {
                return body.bytes();
            }
        }

        // 如果是返回 InputStream 类型，则直接返回即可
        if (InputStream.class.equals(type)) {
            return body.byteStream();
        }

        // 如果是返回 Bitmap 类型，则直接返回即可
        if (Bitmap.class.equals(type)) {
            return BitmapFactory.decodeStream(body.byteStream());
        }

        // The body is read whole into memory here; a read failure becomes DataException, the same
        // kind as a JSON parse error.
        String text;
        try {
            text = body.string();
        } catch (IOException e) {
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }



        // 打印这个 Json 或者文本
        EasyLog.printJson(httpRequest, text);
        System.out.println(text);

        // 如果是 String 类型，则直接返回即可
        if (String.class.equals(type)) {
            return text;
        }

        // Gson parses with the full declared type, generics included, so for example
        // HttpListData<Foo> yields typed page items; malformed JSON becomes DataException.
        Object data;
        try {
            // 通过 Json 解析
            data = GsonFactory.getSingletonGson().fromJson(text, type);
        } catch (JsonSyntaxException e) {
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }
        // 代表这是一个标准的类
        if (data instanceof HttpData) {
            // Only envelope types are checked for a business code; any other parsed type is
            // returned as is at the end.
            HttpData result = (HttpData) data;

            // 设置 Headers 到这个对象中
            result.setResponseHeaders(response.headers());

            httpRequest.getRequestApi().getApi();

            result.getCode();
            result.getMessage();

            // 判断主业务是否请求成功（10：账号被封禁，由登录回调 LoginResultListener 处理）
            if (result.isRequestSuccess() || result.getCode() == 10) {
                // Code 10 is returned as data rather than raised, so the caller's success path has
                // to test the code itself.
                return data;
            }

            // 判断登录是否过期 (only a held token expires: a request sent while logged out, such as
            // the Mine tab's notice count, fails plainly and opens no login)
            if (result.isTokenInvalidation() && UserSession.isLoggedIn()) {
                // The session is cleared before throwing; the exception then carries the
                // token-error text from resources.
                UserSession.logout();
                throw new TokenException(mApplication.getString(R.string.http_token_error));
            }

            // 业务请求失败
            throw new ResultException(result.getMessage(), result);
        }

        // 默认直接返回请求到的数据
        return data;
    }

    @Override
    public Exception requestFail(HttpRequest<?> httpRequest, Exception e) {
        // Exceptions already in the library's hierarchy, including the ResultException and
        // TokenException raised above, pass through unchanged; only TokenException also opens
        // login.
        if (e instanceof HttpException) {
            if (e instanceof TokenException) {
                // The session is over (RequestHandler logged out already): log in again.
                PhoneLoginActivity.PhoneLoginLauncher.start(mApplication);
            }
            return e;
        }
        // 返回超时异常，这里可能是 connectTimeout（请求超时） 和 readTimeout（读取超时）
        if (e instanceof SocketTimeoutException) {
            return new TimeoutException(mApplication.getString(R.string.http_server_out_time), e);
        }

        // 网络异常
        if (e instanceof UnknownHostException) {
            // An unknown host is split by connectivity: with no active connected network it counts
            // as a network error, otherwise as an unreachable server.
            ConnectivityManager manager = ((ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return new NetworkException(mApplication.getString(R.string.http_network_error), e);
            }
            return new ServerException(mApplication.getString(R.string.http_server_error), e);
        }

        // 返回请求被取消异常
        if (e instanceof IOException) {
            // Any other IOException is reported as a cancellation. This check has to follow the
            // timeout and unknown-host checks, because both of those are IOException subclasses.
            return new CancelException(mApplication.getString(R.string.http_request_cancel), e);
        }

        // 返回未知异常
        return new HttpException(e.getMessage(), e);
    }

    /**
     * 读取缓存并转换成指定类型，供上层调用者使用
     *
     * @param httpRequest            请求对象
     * @param type          方法的返回值类型
     * @param cacheTimeout  缓存超时时间
     * @return              最终需要转换的对象
     */
    @Override
    public Object readCache(HttpRequest<?> httpRequest, Type type, long cacheTimeout) {
        // The key is derived from the request, so the same request reads what writeCache stored; a
        // missing, empty or "{}" value counts as no cache and returns null.
        String cacheKey = HttpCacheManager.generateCacheKey(httpRequest);
        String cacheValue = HttpCacheManager.getMmkv().getString(cacheKey, null);
        if (cacheValue == null || "".equals(cacheValue) || "{}".equals(cacheValue)) {
            return null;
        }
        EasyLog.printLog(httpRequest, "----- readCache cacheKey -----");
        EasyLog.printJson(httpRequest, cacheKey);
        EasyLog.printLog(httpRequest, "----- readCache cacheValue -----");
        EasyLog.printJson(httpRequest, cacheValue);
        Gson gson = GsonFactory.getSingletonGson();
        // Cached JSON is parsed with the same Gson instance and the same kind of type used for
        // live replies.
        return gson.fromJson(cacheValue, type);
    }

    /**
     * 保存一个 Gson 可转换的对象
     *
     * @param httpRequest           请求对象
     * @param response     Response 对象
     * @param result       可转换对象
     * @return             是否缓存成功
     */
    @Override
    public boolean writeCache(HttpRequest<?> httpRequest, Response response, Object result) {
        String cacheKey = HttpCacheManager.generateCacheKey(httpRequest);
        // The result object is serialized back to JSON, so a cached envelope keeps its code,
        // message and data; an empty or "{}" result is not written and false is returned.
        String cacheValue = GsonFactory.getSingletonGson().toJson(result);
        if (cacheValue == null || "".equals(cacheValue) || "{}".equals(cacheValue)) {
            return false;
        }
        EasyLog.printLog(httpRequest, "----- writeCache cacheKey -----");
        EasyLog.printJson(httpRequest, cacheKey);
        EasyLog.printLog(httpRequest, "----- writeCache cacheValue -----");
        EasyLog.printJson(httpRequest, cacheValue);
        return HttpCacheManager.getMmkv().putString(cacheKey, cacheValue).commit();
    }

    /**
     * 清空所有缓存
     */
    @Override
    public void clearCache() {
        HttpCacheManager.getMmkv().clearMemoryCache();
        HttpCacheManager.getMmkv().clearAll();
    }

    /**
     * Download errors get their messages rewritten from resources; anything other than a response,
     * empty-body or checksum failure goes through requestFail's mapping.
     */
    @Override
    public Exception downloadFail(HttpRequest<?> request, Exception e) {
        // 响应异常，代表 Http 请求失败了
        if (e instanceof ResponseException) {
            ResponseException error = (ResponseException) e;
            Response response = error.getResponse();
            error.setMessage(String.format(mApplication.getString(R.string.http_response_error),
                    response.code(), response.message()));
            return error;
        }

        // 响应体为空
        if (e instanceof NullBodyException) {
            NullBodyException error = (NullBodyException) e;
            error.setMessage(mApplication.getString(R.string.http_response_null_body));
            return error;
        }

        // 文件一致性校验异常
        if (e instanceof FileMd5Exception) {
            FileMd5Exception error = (FileMd5Exception) e;
            error.setMessage(mApplication.getString(R.string.http_response_md5_error));
            return error;
        }

        // 普通请求失败
        return requestFail(request, e);
    }

}

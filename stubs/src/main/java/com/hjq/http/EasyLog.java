// Stand-in for the EasyHttp library (com.hjq.http): request logging to logcat.
package com.hjq.http;

import android.util.Log;

import com.hjq.http.request.HttpRequest;

public final class EasyLog {

    private static final String TAG = "EasyHttp";

    public static void printLog(HttpRequest<?> httpRequest, String log) {
        Log.d(TAG, log);
    }

    public static void printJson(HttpRequest<?> httpRequest, String json) {
        Log.d(TAG, json);
    }
}

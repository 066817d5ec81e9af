/*
 * Enabled request config for the "sdkConfig"/"obtain" call. Its buildParams adds one "ap_req"
 * entry to the signed data and then hands off to the base builder. That entry is a JSON string of
 * session, link token, process uid, a package query result, process id, device info and token
 * values. An exception thrown before the entry is put is recorded through Tracker and leaves
 * signData without it, and the base call still runs.
 */
package cashier.config;

import android.content.Context;

import app.click.AppHolder;

import java.util.HashMap;

import model.RequestInfo;
import util.DeviceUtils;
import util.SessionManager;
import auth.TokenUtils;
import wallet.PackageList;
import stats.Tracker;
import log.LifecycleScopeKt;
import request.BaseConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkConfig extends BaseConfig {


    @Override
    public final JSONObject getDefaultConfig() throws JSONException {
        return createJson("sdkConfig", "obtain");
    }

    @Override
    public final String getVersion() {
        return "5.0.0";
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final String buildParams(RequestInfo req, HashMap<String, String> params, HashMap<String, String> signData) throws JSONException {
        HashMap<String, String> apParams = new HashMap<>();

        try {
            final SessionManager sessionManager = SessionManager.get();

            JSONObject jObj = new JSONObject();

            // A null request, or a request with no context, falls back to the application context
            // for the device and token lookups.
            Context context = req != null ? req.context : null;
            if (context == null) {
                // 防止context为null
                context = AppHolder.getInstance().context.getApplicationContext();
            }

            String jfd = DeviceUtils.getDeviceInfo(context, req);
            String openKey = TokenUtils.getToken(context, req);

            jObj.put("ap_q", sessionManager != null ? sessionManager.c() : "");
            jObj.put("ap_link_token", req != null ? req.linkToken : "");

            // 获取当前uid
            int uid = -200;
            try {
                // If myUid throws, -200 stays as the u_pd value.
                uid = android.os.Process.myUid();
            } catch (Throwable ex) {
                LifecycleScopeKt.logError(ex);
            }

            jObj.put("u_pd", String.valueOf(uid));
            String packageName = "com.eg.android.AlipayGphone";
            try {
                // A null or empty package list makes get(0) throw, and the fixed default name
                // above is queried instead.
                packageName = PackageList.packages.get(0).packageName;
            } catch (Throwable ex) {
                // 取不到时使用默认包名
            }
            jObj.put("u_lk", String.valueOf(DeviceUtils.queryPackage(packageName)));

            // With no request, u_pi is "_".
            jObj.put("u_pi", String.valueOf(req != null ? req.processId : "_"));

            jObj.put("u_fu", jfd);
            jObj.put("u_oi", openKey);

            apParams.put("ap_req", jObj.toString());

            Tracker.record(req, "biz", "ap_q", (sessionManager != null ? sessionManager.c() : "") + "|" + jfd);
        } catch (Exception e) {
            Tracker.recordError(req, "biz", "APMEx1", e);
        }

        // signData is changed in place; when apParams is still empty nothing is added.
        signData.putAll(apParams);

        LifecycleScopeKt.log("mspl", "cf " + signData);

        return super.buildParams(req, params, signData);
    }
}

/*
 * Shares web pages and images to WeChat through one lazily created instance whose api field is set
 * by registerApp2. registerApp2 must run before either share method, since both end in
 * api.sendReq. Each share first checks that some app handles the weixin scheme and shows a toast
 * otherwise. shareWebpage builds and sends its message at once. shareImageUrl hands a Glide load
 * to ImageShareTarget, which sends once the bitmap arrives.
 */
package app.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.business.school.R;
import com.hjq.toast.Toaster;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.click.AppHolder;
import com.bumptech.glide.request.RequestOptions;

public final class WeChatShare {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile WeChatShare instance;

    public IWXAPI api;

    public static WeChatShare getInstance() {
        if (null == instance) {
            synchronized (WeChatShare.class) {
                if (null == instance) {
                    instance = new WeChatShare();
                }
            }
        }
        return instance;
    }

    public static boolean isWeChatInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://"));
        // WeChat counts as installed only if some activity resolves a VIEW intent for the weixin
        // scheme.
        return intent.resolveActivity(pm) != null;
    }

    /**
     * Creates api and registers the app id, then adds a receiver that registers the id again
     * whenever WeChat sends ACTION_REFRESH_WXAPP; the receiver reads the api field when the
     * broadcast arrives.
     */
    public void registerApp2(Context context) {
        //创建微信注册对象，将其注册进sdk，后面的调用，都围绕WeiXinApi
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // 收到微信的刷新广播时重新注册
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the three-argument overload is used with RECEIVER_EXPORTED, so a
            // broadcast sent by another app is delivered.
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    api.registerApp("YOUR_WECHAT_APP_ID");
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
        }else
        {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    api.registerApp("YOUR_WECHAT_APP_ID");
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }


    public void shareImageUrl(final String imgUrl, final int scene) {
        if (!isWeChatInstalled(AppHolder.getInstance().context)) {
            Toaster.show("您还没有安装微信");
            return;
        }

        RequestOptions opts  = new RequestOptions();
        // The image is fetched as a Bitmap with AppHolder's context rather than a caller-supplied
        // one.
        RequestBuilder<Bitmap> t=  Glide.with(AppHolder.getInstance().context).asBitmap().load(imgUrl).apply(opts);
        ImageShareTarget target = new ImageShareTarget(this,scene);

        // Sending happens later in ImageShareTarget.onResourceReady; if the load fails, nothing is
        // sent and no message is shown.
        t.into(target);
    }

    public void shareWebpage(String title, String desc, String url, int scene) {
        if (!isWeChatInstalled(AppHolder.getInstance().context)) {
            Toaster.show("您还没有安装微信");
            return;
        }

        Bitmap thumb = BitmapFactory.decodeResource(AppHolder.getInstance().context.getResources(),
                R.drawable.ic_launcher);
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;

        msg.description = desc;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        // The full-size icon is recycled after scaling; only the 150 by 150 copy is kept for the
        // thumbnail.
        thumb.recycle();
        msg.thumbData = AuthCallback.bmpToByteArray(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;

        // Same mapping as ImageShareTarget: 1 is a chat session, 2 the timeline, and any other
        // value leaves the default scene.
        if (scene == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (scene == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }

}

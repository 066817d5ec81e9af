/*
 * Receives a bitmap loaded by Glide and sends it to WeChat as an image message through the owner's
 * IWXAPI. The launcher icon, scaled to 150 by 150 pixels, is used as the thumbnail. Scene 1 sends
 * to a chat session and scene 2 to the timeline.
 */
package app.wechat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.business.school.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import app.click.AppHolder;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageShareTarget extends CustomTarget<Bitmap> {

	public final WeChatShare owner;
	public final int scene;
	public ImageShareTarget(WeChatShare owner, int scene)
	{
		super();
		this.owner= owner;
		this.scene=scene;
	}

	@Override
	public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
		Bitmap bitmap = resource;
		WXImageObject imgObj = new WXImageObject(bitmap);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		Bitmap thumb = BitmapFactory.decodeResource(AppHolder.getInstance().context.getResources(),
				R.drawable.ic_launcher);
		Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
		// The source icon is recycled once the scaled copy exists.
		thumb.recycle();
		msg.thumbData = AuthCallback.bmpToByteArray(thumbBmp);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction id of this request.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// Any scene other than 1 or 2 leaves req.scene at its default.
		if (scene == 1) {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		} else if (scene == 2) {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		}
		// owner.api is set only by registerApp2; if that has not run, this throws
		// NullPointerException.
		owner.api.sendReq(req);
	}

	/**
	 * No view shows the bitmap, so there is nothing to release when the load is cleared.
	 */
	@Override
	public void onLoadCleared(Drawable placeholder) {
	}
}

/*
 * Handles two buttons on the teletext detail screen, chosen by type. Type 0 posts the trimmed
 * input as a comment on the current content and hands the reply to TeletextReplyListener. Any
 * other value closes the screen.
 */
package app.detail.listener;

import android.view.View;

import com.business.api.find.CreateCommentApi;
import com.business.module.find.activity.TeletextDetailActivity;
import com.hjq.http.EasyHttp;
import kotlin.jvm.internal.Intrinsics;

/**
 * 图文详情评论提交:
 * type 0-评论 1-关闭页面
 */
public final class TeletextCommentSubmitListener implements View.OnClickListener {
  public final int type;
  public final TeletextDetailActivity activity;

  public TeletextCommentSubmitListener(TeletextDetailActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (type) {
      case 0: {
        TeletextDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CreateCommentApi api;
        // A comId of -1 means a new top-level comment. Any other value is sent as comId, which
        // makes the post a reply to that comment. Both requests use model type 2 with couId as the
        // model id.
        if (activity.comId != -1) {
          api = ((new CreateCommentApi())
              .setModelType(2)
              .setModelId((activity.couId)))
              .setContents(kotlin.text.StringsKt.trim((CharSequence) activity.edt.getText().toString()).toString())
              .setComId((activity.comId));
        } else {
          api = ((new CreateCommentApi())
              .setModelType(2)
              .setModelId((activity.couId)))
              .setContents(kotlin.text.StringsKt.trim((CharSequence) activity.edt.getText().toString()).toString());
        }
        EasyHttp.post(activity).api(api).request(new TeletextReplyListener(activity));
        break;
      }
      default: {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Every type other than 0 finishes the activity.
        activity.finish();
        break;
      }
    }
  }
}

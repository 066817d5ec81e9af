/*
 * Handles long presses on comment lists in two screens, chosen by type. Type 0 treats the activity
 * as the new video detail screen and opens a comment menu for the pressed comment. Any other value
 * hands the press to PdfReadActivity's static handler. The activity is cast according to type, so
 * it must be of the matching class.
 */
package app.detail.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.click.UserSession;
import app.dialog.CommonDialogs;
import app.listener2.RecyclerAdapter;
import com.business.base.AbsMvpActivity;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.business.module.find.activity.VideoDetailActivityNewCommentMenuListener;
import com.business.module.school.activity.PdfReadActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * 列表长按相关:
 * type 0-视频评论 1-pdf
 */
public final class VideoDetailNewCommentLongClickListener implements RecyclerAdapter.OnItemLongClickListener {

  public final int type;
  public final AbsMvpActivity activity;

  public VideoDetailNewCommentLongClickListener(AbsMvpActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final boolean onItemLongClick(
      RecyclerView recyclerView, View itemView, int position) {
    switch (type) {
      case 0: {
        VideoDetailActivityNew vdan = (VideoDetailActivityNew) activity;
        Intrinsics.checkNotNullParameter(vdan, "this$0");
        // The pressed comment is wrapped in an ObjectRef so that the menu listener shares the same
        // reference.
        ObjectRef ref = new ObjectRef();//回复评论对象
        Object item = vdan.commentAdapter.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        ref.element = item;
        // The first argument is true when the logged-in user id equals the activity's authorUid.
        CommonDialogs.showReplyCommentDialog(UserSession.getUserId() == vdan.authorUid, vdan, new VideoDetailActivityNewCommentMenuListener(vdan, ref));
        // Returning true consumes the long press.
        return true;
      }
      default: {
        PdfReadActivity pra = (PdfReadActivity) activity;
        return PdfReadActivity.onCommentItemLongClick(pra, recyclerView, itemView, position);
      }
    }
  }
}

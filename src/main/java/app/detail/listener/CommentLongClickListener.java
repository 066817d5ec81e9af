/*
 * Long-press handler for the comment list of a VideoDetailActivity. It takes the pressed comment
 * from the activity's comment adapter and opens the reply-comment dialog. A menu listener is
 * passed along with a shared holder containing that comment. The extended menu flag is true only
 * when the logged-in user id equals the activity's authorUid.
 */
package app.detail.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.click.UserSession;
import app.dialog.CommonDialogs;
import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.find.activity.VideoDetailActivityCommentMenuListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CommentLongClickListener implements RecyclerAdapter.OnItemLongClickListener {
    public final VideoDetailActivity activity;

    public CommentLongClickListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }

    @Override
    public final boolean onItemLongClick(RecyclerView recyclerView, View view, int i) {
        VideoDetailActivity videoDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoDetailActivity, "this$0");
        // Ref.ObjectRef is a mutable holder handed to the menu listener, so the listener sees
        // whatever comment is stored in element below.
        Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
        DataListAdapter dataListAdapter = videoDetailActivity.commentAdapter;
        if (dataListAdapter != null) {
            // The position comes directly from the RecyclerView; a null adapter never reaches this
            // lookup because of the throw in the else branch.
            Object item = dataListAdapter.getItem(i);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            objectRef.element = item;
            // The author of the content gets the extended comment menu
            CommonDialogs.showReplyCommentDialog(UserSession.getUserId() == videoDetailActivity.authorUid, videoDetailActivity, new VideoDetailActivityCommentMenuListener(videoDetailActivity, objectRef));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("commentAdapter");
            throw null;
        }
        // Reports the press as handled whenever the adapter exists; the only other outcome is the
        // throw above.
        return true;
    }
}

/*
 * Deletes one QA comment through DeleteCommentApi when the confirm callback fires, then drops it
 * from the fragment's comment adapter. The listener hands the fragment and commentId to
 * DeleteCallback, so the server request and the local pruning use the same id. A failure only
 * shows a toast.
 */
package app.course.classes;

import com.business.api.find.DeleteCommentApi;
import com.business.bean.CommentBean;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import java.util.Iterator;
import java.util.List;

import app.adapter2.CommentAdapter;
import app.callback.ChoiceCallback;

/**
 * Deletes the user's own QA comment once the user confirms. The choice and failure callbacks do
 * nothing.
 */
public final class QaDeleteCommentChoiceListener implements ChoiceCallback {
    public final SchoolQaDetailFragment owner;
    public final int commentId;

    public QaDeleteCommentChoiceListener(SchoolQaDetailFragment fragment, int commentId) {
        this.owner = fragment;
        this.commentId = commentId;
    }

    @Override
    public final void onChoice(int i) {
    }

    @Override
    public final void onFaile() {
    }

    @Override
    public final void onSuccess() {
        // The request is tied to owner, and commentId goes both to the API and to DeleteCallback.
        EasyHttp.post(owner).api(new DeleteCommentApi().setComId(commentId))
                .request(new DeleteCallback(owner, commentId));
    }

    /**
     * On success it removes the deleted comment from the loaded list and rebinds it, without
     * reloading from the server.
     */
    public static final class DeleteCallback implements OnHttpListener<Object> {
        public final SchoolQaDetailFragment owner;
        public final int commentId;

        public DeleteCallback(SchoolQaDetailFragment owner, int commentId) {
            this.owner = owner;
            this.commentId = commentId;
        }

        @Override
        public void onHttpSuccess(Object result) {
            Toaster.show("删除成功");
            CommentAdapter adapter = owner.getCommentAdapter();
            List<?> dataList = adapter.dataList;
            if (dataList != null) {
                // Iterator.remove lets items drop during the loop, and every item with a matching
                // id is removed, not just the first.
                Iterator<?> iterator = dataList.iterator();
                while (iterator.hasNext()) {
                    // Every item must be a CommentDetailBean or this cast throws; null items and
                    // null ids never match.
                    CommentBean.CommentDetailBean bean = (CommentBean.CommentDetailBean) iterator.next();
                    Integer comId = bean != null ? bean.getCom_id() : null;
                    if (comId != null && comId.intValue() == commentId) {
                        iterator.remove();
                    }
                }
            }
            // Runs even when nothing matched or dataList is null.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onHttpFail(Exception e) {
            // A null exception or message shows the text "null".
            Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
        }
    }
}

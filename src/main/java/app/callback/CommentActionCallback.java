package app.callback;

/**
 * Actions of the comment menu (CommonDialogs.showReplyCommentDialog): reply, copy or cancel.
 */
public interface CommentActionCallback {

    void onCancel();

    void onCopy();

    void onReply();
}

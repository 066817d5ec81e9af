package app.course.classes;

import com.business.base.net.HttpData;
import com.business.bean.IndustryListBean;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import app.dialog.CommonDialogs;

/**
 * Shows the complaint-type dialog from the server's type list. On failure it only toasts, and no
 * dialog appears.
 */
public final class ComplaintTypeCallback implements OnHttpListener {
    public final CommentFragment owner;
    public final int targetId;

    public ComplaintTypeCallback(CommentFragment commentFragment, int targetId) {
        this.owner = commentFragment;
        this.targetId = targetId;
    }

    @Override
    public final void onHttpFail(Exception exc) {
        // String.valueOf turns a missing exception or message into the literal text "null".
        Toaster.show(String.valueOf(exc != null ? exc.getMessage() : null));
    }

    @Override
    public final void onHttpSuccess(Object obj) {
        HttpData data = (HttpData) obj;
        CommentFragment fragment = this.owner;
        // A missing response body passes a null list to the dialog rather than stopping here.
        CommonDialogs.showComplaintTypeDialog(fragment.getActivity(), data != null ? (IndustryListBean) data.getData() : null, new ComplaintTypeChoiceListener(fragment, this.targetId));
    }
}

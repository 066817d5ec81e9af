package app.course.classes;

import com.business.base.net.HttpData;
import com.business.bean.IndustryListBean;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import app.dialog.CommonDialogs;

/**
 * Shows the complaint-type dialog from the server's type list, for a comment of CommentFragment or
 * of SchoolQaDetailFragment. On failure it only toasts, and no dialog appears.
 */
public final class ComplaintTypeCallback implements OnHttpListener<HttpData<IndustryListBean>> {
    public final CommentFragment owner;
    public final int targetId;
    public final SchoolQaDetailFragment fragment;
    public final int modelId;

    public ComplaintTypeCallback(CommentFragment commentFragment, int targetId) {
        this.owner = commentFragment;
        this.targetId = targetId;
        this.fragment = null;
        this.modelId = 0;
    }

    public ComplaintTypeCallback(SchoolQaDetailFragment fragment, int modelId) {
        this.owner = null;
        this.targetId = 0;
        this.fragment = fragment;
        this.modelId = modelId;
    }

    @Override
    public final void onHttpFail(Exception exc) {
        // String.valueOf turns a missing exception or message into the literal text "null".
        Toaster.show(String.valueOf(exc != null ? exc.getMessage() : null));
    }

    @Override
    public final void onHttpSuccess(HttpData<IndustryListBean> obj) {
        HttpData data = (HttpData) obj;
        if (this.owner == null) {
            SchoolQaDetailFragment fragment = this.fragment;
            // A null response passes a null bean to the options dialog. The chosen option is then
            // posted by QaComplaintChoiceListener for the same modelId.
            CommonDialogs.showComplaintOptions(fragment.getActivity(), data != null ? (IndustryListBean) data.getData() : null, new QaComplaintChoiceListener(fragment, this.modelId));
            return;
        }
        CommentFragment fragment = this.owner;
        // A missing response body passes a null list to the dialog rather than stopping here.
        CommonDialogs.showComplaintOptions(fragment.getActivity(), data != null ? (IndustryListBean) data.getData() : null, new ComplaintChoiceListener(fragment, this.targetId));
    }
}

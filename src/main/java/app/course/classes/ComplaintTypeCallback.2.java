package app.course.classes;

import com.business.base.net.HttpData;
import com.business.bean.IndustryListBean;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import app.dialog.CommonDialogs;

public final class ComplaintTypeCallback implements OnHttpListener {
    public final SchoolQaDetailFragment fragment;
    public final int modelId;

    public ComplaintTypeCallback(SchoolQaDetailFragment fragment, int modelId) {
        this.fragment = fragment;
        this.modelId = modelId;
    }

    @Override
    public final void onHttpSuccess(Object l) {
        HttpData httpData = (HttpData) l;
        SchoolQaDetailFragment fragment = this.fragment;
        // A null response passes a null bean to the options dialog. The chosen option is then
        // posted by ComplaintChoiceListener3 for the same modelId.
        CommonDialogs.showComplaintOptions(fragment.getActivity(), httpData != null ? (IndustryListBean) httpData.getData() : null, new ComplaintChoiceListener3(fragment, this.modelId));
    }

    @Override
    public final void onHttpFail(Exception exception) {
        Toaster.show(String.valueOf(exception == null ? null : exception.getMessage()));
    }
}

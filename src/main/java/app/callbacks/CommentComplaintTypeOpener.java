/*
 * Starts the two-step complaint flow for a comment. On confirmation, onSuccess fetches the
 * complaint categories. The nested callback then shows them in an options dialog, whose selection
 * goes to a new CommentComplaintSelector. The activity and the target id are passed unchanged
 * through each step, so the complaint is filed against the id given here.
 */
package app.callbacks;

import com.business.api.find.CommentComplaintTypeApi;
import com.business.module.mine.activity.DynamicDetailActivity;
import com.hjq.toast.Toaster;

import app.callback.ChoiceCallback;

public final class CommentComplaintTypeOpener implements ChoiceCallback {
    public final DynamicDetailActivity activity;
    public final int modelId;

    public CommentComplaintTypeOpener(DynamicDetailActivity activity, int modelId) {
        this.activity = activity;
        this.modelId = modelId;
    }

    @Override
    public void onSuccess() {
        DynamicDetailActivity a = activity;
        com.hjq.http.request.HttpRequest<?> r = com.hjq.http.EasyHttp.post(a)
                .api(new CommentComplaintTypeApi());
        r.request(new CommentComplaintTypeCallback(a, modelId));
    }

    @Override public void onFaile() {}
    @Override public void onChoice(int which) {}

    /**
     * Holds its own copy of the activity and id because it outlives the onSuccess call that
     * created it.
     */
    public static final class CommentComplaintTypeCallback implements com.hjq.http.listener.OnHttpListener {
        public final DynamicDetailActivity activity;
        public final int modelId;
        public CommentComplaintTypeCallback(DynamicDetailActivity activity, int modelId) {
            this.activity = activity; this.modelId = modelId;
        }

        @Override
        public void onHttpSuccess(Object result) {
            // result is HttpData<IndustryListBean>
            com.business.base.net.HttpData<?> data = (com.business.base.net.HttpData<?>) result;
            // A null response gives a null bean, which is still passed on, so the options dialog
            // is requested either way.
            com.business.bean.IndustryListBean bean = data != null ? (com.business.bean.IndustryListBean) data.getData() : null;
            app.dialog.CommonDialogs.showComplaintOptions(activity, bean, new CommentComplaintSelector(activity, modelId));
        }

        @Override
        public void onHttpFail(Exception e) {
            // String.valueOf turns a missing exception or message into the text "null" instead of
            // handing null to the toast.
            Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
        }
    }
}

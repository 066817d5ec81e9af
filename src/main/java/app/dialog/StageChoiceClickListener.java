package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.business.bean.StageListBean;
import com.business.module.school.activity.PublishHomeworkActivity$initListener$7$1;
import com.hjq.gson.factory.GsonFactory;

import app.callback.StageChoiceCallback;
import app.media.MmkvStore;

/**
 * Reads the view's tag as a StageBean, persists it as the last chosen
 * homework stage, reports it via the callback, and dismisses the dialog.
 */
public final class StageChoiceClickListener implements View.OnClickListener {

    public final StageChoiceCallback callback;
    public final AlertDialog dialog;

    public StageChoiceClickListener(PublishHomeworkActivity$initListener$7$1 callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a StageBean or null. Any other type throws ClassCastException before
        // anything is stored.
        StageListBean.StageBean stageBean = (StageListBean.StageBean) v.getTag();
        // This is stored before the callback, so the saved stage already matches the choice when
        // onChoice runs.
        MmkvStore.getInstance().putString("last_choose_homework_stage",
                GsonFactory.getSingletonGson().toJson(stageBean));
        callback.onChoice(stageBean);
        dialog.dismiss();
    }
}

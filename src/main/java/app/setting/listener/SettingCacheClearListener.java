/*
 * Answers the clear-cache confirmation dialog. Confirming runs the activity's cacheClearTask on a
 * new thread, a choice code is ignored, and the fail callback shows a toast.
 */
package app.setting.listener;

import com.business.module.mine.setting.SettingActivity;
import com.hjq.toast.Toaster;
import app.callback.ChoiceCallback;

/**
 * 设置缓存清除监听器
 *
 */
public final class SettingCacheClearListener implements ChoiceCallback {

    public final SettingActivity activity;

    public SettingCacheClearListener(SettingActivity act) {
        this.activity = act;
    }

    @Override
    public void onChoice(int code) {
    }

    @Override
    public void onSuccess() {
        // Each confirmation starts a fresh Thread, so the clearing work runs off the calling
        // thread.
        new Thread(activity.cacheClearTask).start();
    }

    @Override
    public void onFaile() {
        Toaster.show("");
    }
}

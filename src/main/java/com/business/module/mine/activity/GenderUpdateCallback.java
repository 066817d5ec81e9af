/*
 * Handles the reply to a gender update by toasting the result and, on success, posting
 * ProfileUpdateEvent and rewriting the gender label.
 */
package com.business.module.mine.activity;

import com.business.base.net.HttpData;
import com.business.bean.UserInfo;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import app.event.ProfileUpdateEvent;

import org.greenrobot.eventbus.EventBus;

public final class GenderUpdateCallback implements OnHttpListener<HttpData<Object>> {
    public final EditPersonalInfoActivity activity;

    @Override
    public final void onHttpSuccess(HttpData<Object> httpData) {
        Toaster.show("修改成功");
        EventBus.getDefault().post(new ProfileUpdateEvent());
        EditPersonalInfoActivity editPersonalInfoActivity = this.activity;
        UserInfo userInfo = editPersonalInfoActivity.info;
        // The label comes from activity.info, not from the chosen index; the refetch started by
        // the posted event later replaces info, and refreshUi sets the label again.
        Integer sex = userInfo.getSex();
        if (sex == null || sex.intValue() != 1) {
            if (sex == null || sex.intValue() != 2) {
                if (sex == null || sex.intValue() != 3) {
                    // Any value other than 1, 2 or 3, including null, leaves the label unchanged.
                    return;
                }
                editPersonalInfoActivity.binding.tvGender.setText("保密");
                return;
            }
            editPersonalInfoActivity.binding.tvGender.setText("女");
            return;
        }
        editPersonalInfoActivity.binding.tvGender.setText("男");
    }

    @Override
    public final void onHttpFail(Exception exc) {
        Toaster.show("修改失败," + (exc != null ? exc.getMessage() : null));
    }

    public GenderUpdateCallback(EditPersonalInfoActivity editPersonalInfoActivity) {
        this.activity = editPersonalInfoActivity;
    }
}

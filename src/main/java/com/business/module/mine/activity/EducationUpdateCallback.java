/*
 * Handles the reply to an education update: on success it toasts, posts ProfileUpdateEvent so
 * EditPersonalInfoActivity refetches the profile, and writes the chosen label into the education
 * row.
 */
package com.business.module.mine.activity;

import com.business.base.net.HttpData;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import app.event.ProfileUpdateEvent;

import kotlin.jvm.internal.Ref;

import org.greenrobot.eventbus.EventBus;

public final class EducationUpdateCallback implements OnHttpListener<HttpData<Object>> {
    public final EditPersonalInfoActivity activity;
    public final Ref.ObjectRef<String> educationRef;

    @Override
    public final void onHttpSuccess(HttpData<Object> httpData) {
        Toaster.show("修改成功");
        EventBus.getDefault().post(new ProfileUpdateEvent());
        this.activity.binding.tvEducation.setText(this.educationRef.element);
    }

    @Override
    public final void onHttpFail(Exception exc) {
        // On failure a null exception still produces a toast, with "null" appended to the failure
        // text.
        Toaster.show("修改失败," + (exc != null ? exc.getMessage() : null));
    }

    public EducationUpdateCallback(EditPersonalInfoActivity editPersonalInfoActivity, Ref.ObjectRef<String> objectRef) {
        this.activity = editPersonalInfoActivity;
        this.educationRef = objectRef;
    }
}

/*
 * Turns an education choice index into its label and sends it to the server through UpdateInfoApi,
 * with EducationUpdateCallback handling the response.
 */
package com.business.module.mine.activity;

import com.business.api.mine.UpdateInfoApi;
import com.hjq.http.EasyHttp;

import app.callback.ChoiceCallback;

import kotlin.jvm.internal.Ref;

public final class EducationChoiceListener implements ChoiceCallback {
    public final EditPersonalInfoActivity activity;

    @Override
    public final void onFaile() {
    }

    @Override
    public final void onSuccess() {
    }

    public EducationChoiceListener(EditPersonalInfoActivity editPersonalInfoActivity) {
        this.activity = editPersonalInfoActivity;
    }

    @Override
    public final void onChoice(int i) {
        // The label sits in an ObjectRef shared with the callback, which shows the same label
        // after success. Indexes 1 to 5 map to labels; any other index keeps the empty string, and
        // that is still sent.
        Ref.ObjectRef<String> objectRef = new Ref.ObjectRef<>();
        objectRef.element = "";
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            objectRef.element = "高中及以下";
                        }
                    } else {
                        objectRef.element = "专科";
                    }
                } else {
                    objectRef.element = "本科";
                }
            } else {
                objectRef.element = "硕士";
            }
        } else {
            objectRef.element = "博士";
        }
        EditPersonalInfoActivity editPersonalInfoActivity = this.activity;
        EasyHttp.post(editPersonalInfoActivity).api(new UpdateInfoApi().setEducation(objectRef.element)).request(new EducationUpdateCallback(editPersonalInfoActivity, objectRef));
    }
}

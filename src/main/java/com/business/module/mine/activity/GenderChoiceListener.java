/*
 * Sends the chosen gender index unchanged as the sex field of UpdateInfoApi and leaves the reply
 * to GenderUpdateCallback.
 */
package com.business.module.mine.activity;

import com.business.api.mine.UpdateInfoApi;
import com.hjq.http.EasyHttp;

import app.callback.ChoiceCallback;

public final class GenderChoiceListener implements ChoiceCallback {
    public final EditPersonalInfoActivity activity;

    @Override
    public final void onFaile() {
    }

    @Override
    public final void onSuccess() {
    }

    public GenderChoiceListener(EditPersonalInfoActivity editPersonalInfoActivity) {
        this.activity = editPersonalInfoActivity;
    }

    @Override
    public final void onChoice(int i) {
        EditPersonalInfoActivity editPersonalInfoActivity = this.activity;
        // refreshUi shows a gender label only for sex values 1, 2 and 3.
        EasyHttp.post(editPersonalInfoActivity).api(new UpdateInfoApi().setSex(Integer.valueOf(i))).request(new GenderUpdateCallback(editPersonalInfoActivity));
    }
}

/*
 * Receives popup results for a TeletextDetailActivity. Choice and success do nothing, and only
 * failure acts: it returns the comment input to its idle state.
 */
package app.detail.listener;

import app.callback.ChoiceCallback;
import com.business.module.find.activity.TeletextDetailActivity;

public final class TeletextPopupCallback implements ChoiceCallback {
    public final TeletextDetailActivity activity;

    public TeletextPopupCallback(TeletextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int position) {

    }

    @Override
    public void onSuccess() {

    }

    /**
     * Same reset as VideoPopupCallback, except that the field set to -1 is comId.
     */
    @Override
    public void onFaile() {
        // The popup is dismissed first. Then edt is cleared and its default hint restored, so the
        // next comment starts from an empty box.
        activity.popWiw.dismiss();
        activity.edt.setText("");
        activity.comId = -1;
        activity.edt.setHint("写下我的想法…");
    }
}

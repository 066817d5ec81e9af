/*
 * Receives popup results for a VideoDetailActivity. Choice and success are ignored, and failure
 * closes the popup and resets the comment box.
 */
package app.detail.listener;

import app.callback.ChoiceCallback;
import com.business.module.find.activity.VideoDetailActivity;

public final class VideoPopupCallback implements ChoiceCallback {
    public final VideoDetailActivity activity;

    public VideoPopupCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int position) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFaile() {
        activity.popWiw.dismiss();
        activity.edt.setText("");
        // In the teletext version this reset sets comId instead; here the field set to -1 is
        // lastIndex.
        activity.lastIndex = -1;
        activity.edt.setHint("写下我的想法…");
    }
}

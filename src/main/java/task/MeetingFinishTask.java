package task;

import com.business.module.conference.AliRtcChatActivity;

/**
 * Runs on the UI thread once the meeting has ended: kind 4 shows AliRtcChatActivity's
 * meeting-finished dialog with the message in extra.
 */
public final class MeetingFinishTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public MeetingFinishTask(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void run() {
        AliRtcChatActivity.performShowMeetingFinishDialog((AliRtcChatActivity) target, (String) extra);
    }
}

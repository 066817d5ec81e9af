/*
 * Event payload for the floating audio progress bar: an event name, the time text to show and an
 * int for the play-state icon. Both strings start empty rather than null, so readers need no null
 * check before the first set.
 */
package com.business.bean;

/**
 * 音频bar进度条 dialog
 */
public final class AudioPlayWindowEventBean {
    private String eventName = "";
    private String floatingTime = "";
    private int playStatusIcon;

    public final int getPlayStatusIcon() {
        return this.playStatusIcon;
    }
    public final String getEventName() {
        return this.eventName;
    }

    public final void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public final String getFloatingTime() {
        return this.floatingTime;
    }

    public final void setFloatingTime(String floatingTime) {
        this.floatingTime = floatingTime;
    }
    public final void setPlayStatusIcon(int byteIcon) {
        this.playStatusIcon = byteIcon;
    }
}

/*
 * Holds a single int, enter_start_time, which reads 0 until set; unlike ConferenceRtcBean it is
 * not Serializable.
 */
package com.business.bean;

/**
 * 直播时up推流时间
 */
public class ConferenceTimeBean {

    private int enter_start_time;

    public int getEnter_start_time() {
        return enter_start_time;
    }

    public void setEnter_start_time(int enter_start_time) {
        this.enter_start_time = enter_start_time;
    }
}

/*
 * Holds three unread-notice counters, replay_count, system_notice_count and by_like_count, as
 * boxed Integers that start at 0. A fresh instance therefore reports zero rather than null.
 */
package com.business.bean;

import java.io.Serializable;

/**
 * @Package: com.business.bean
 * @Description: 未读消息
 */
public class NoticeCountBean  implements Serializable {
    private Integer replay_count=0;
    private Integer system_notice_count=0;
    private Integer by_like_count=0;

    /**
     * The field initializers run before this empty body, so each count reads 0 until a setter
     * replaces it, and a setter may replace it with null.
     */
    public NoticeCountBean() {

    }



    public Integer getBy_like_count() {
        return by_like_count;
    }

    public Integer getReplay_count() {
        return replay_count;
    }

    public Integer getSystem_notice_count() {
        return system_notice_count;
    }

    public void setBy_like_count(Integer by_like_count) {
        this.by_like_count = by_like_count;
    }

    public void setReplay_count(Integer replay_count) {
        this.replay_count = replay_count;
    }

    public void setSystem_notice_count(Integer system_notice_count) {
        this.system_notice_count = system_notice_count;
    }
}

/*
 * Request that deletes several play records at once by sending an array of record ids.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description: 删除播放记录
 */
public final class DeletePlayRecordApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Course/deleteCourseRecord";
    }

    private int[] course_record_id;

    /**
     * Keeps the caller's array itself, not a copy, under the course_record_id key.
     */
    public DeletePlayRecordApi setArray(int[] course_record_id) {
        this.course_record_id = course_record_id;
        return this;
    }
}

/*
 * Describes a request to "Native/Course/createCourseHour" that reports a read time for a course
 * and a model id and type. Setters chain by returning this.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class MediaPlayTimeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Course/createCourseHour";
    }

    private int cou_id;
    private int model_id;
    private int model_type;
    /**
     * read_time is stored as given; no unit, range or sign is enforced here, and it is 0 if never
     * set.
     */
    private int read_time;

    public MediaPlayTimeApi setCou_id(int cou_id) {
        this.cou_id = cou_id;
        return this;
    }

    public MediaPlayTimeApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public MediaPlayTimeApi setModel_type(int model_type) {
        this.model_type = model_type;
        return this;
    }

    public MediaPlayTimeApi setRead_time(int read_time) {
        this.read_time = read_time;
        return this;
    }
}

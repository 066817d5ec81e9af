package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the request that creates homework for a college class. It carries stage_id, class_id,
 * model_id, the paper title, a description, the work name, and the ints is_release, full, exa_time
 * and amends. stop_time and end_time are Strings, so their format comes from the caller. Every
 * setter stores one field and returns this, so a builder chain may set any subset. Unset ints go
 * out as 0 and unset Strings as null.
 */
public final class CreateHomeworkApi implements IRequestApi {
    private int stage_id;
    private int model_id;
    private String paper_title;
    private int is_release;
    private int class_id;
    private String describe;
    private String work_name;
    private int full;
    private int exa_time;
    private int amends;
    private String stop_time;
    private String end_time;

    @Override
    public String getApi() {
        return "Native/Paper/createCollegeHomework";
    }

    public CreateHomeworkApi setStage_id(int stage_id) {
        this.stage_id = stage_id;
        return this;
    }

    /**
     * setModelId and setModel_id both write model_id, so when a chain calls both, the one called
     * last wins.
     */
    public CreateHomeworkApi setModelId(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public CreateHomeworkApi setPaper_title(String paper_title) {
        this.paper_title = paper_title;
        return this;
    }

    public CreateHomeworkApi setIs_release(int is_release) {
        this.is_release = is_release;
        return this;
    }

    public CreateHomeworkApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    public CreateHomeworkApi setDescribe(String describe) {
        this.describe = describe;
        return this;
    }

    public CreateHomeworkApi setWork_name(String work_name) {
        this.work_name = work_name;
        return this;
    }

    public CreateHomeworkApi setFull(int full) {
        this.full = full;
        return this;
    }

    public CreateHomeworkApi setExa_time(int exa_time) {
        this.exa_time = exa_time;
        return this;
    }

    public CreateHomeworkApi setAmends(int amends) {
        this.amends = amends;
        return this;
    }

    /**
     * stop_time and end_time are not parsed or checked here, so whatever text the caller passes is
     * sent as it is.
     */
    public CreateHomeworkApi setStop_time(String stop_time) {
        this.stop_time = stop_time;
        return this;
    }

    public CreateHomeworkApi setEnd_time(String end_time) {
        this.end_time = end_time;
        return this;
    }

    public CreateHomeworkApi setModel_id(int model_id) {
        this.model_id = model_id;
        return this;
    }
}

package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the request that creates a live stream for a class. It takes a title, start_time,
 * background_url, class_id, model_id, passwd, live_desc, video_type and auto_transcribe. Unlike
 * CreateConferenceApi, start_time here is a String, while passwd is still an int, so leading zeros
 * in a password are lost. Every setter returns this for chaining, and unset fields keep their
 * defaults of 0 or null.
 */
public final class CreateLiveApi implements IRequestApi {
    private String title;
    private String start_time;
    private String background_url;
    private int class_id;
    private int model_id;
    private int passwd;
    private String live_desc;
    private int video_type;
    private int auto_transcribe;

    @Override
    public String getApi() {
        return "Native/AliyunLive/createCollegeLive";
    }

    public CreateLiveApi setTitle(String title) {
        this.title = title;
        return this;
    }

    public CreateLiveApi setStart_time(String start_time) {
        this.start_time = start_time;
        return this;
    }

    public CreateLiveApi setBackground_url(String background_url) {
        this.background_url = background_url;
        return this;
    }

    public CreateLiveApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    /**
     * The only setter for model_id is setModelId in camel case; no underscored variant exists in
     * this class.
     */
    public CreateLiveApi setModelId(int model_id) {
        this.model_id = model_id;
        return this;
    }

    public CreateLiveApi setPasswd(int passwd) {
        this.passwd = passwd;
        return this;
    }

    public CreateLiveApi setLive_desc(String live_desc) {
        this.live_desc = live_desc;
        return this;
    }

    public CreateLiveApi setVideo_type(int video_type) {
        this.video_type = video_type;
        return this;
    }

    public CreateLiveApi setAuto_transcribe(int auto_transcribe) {
        this.auto_transcribe = auto_transcribe;
        return this;
    }
}

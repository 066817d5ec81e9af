package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the request that creates a video conference from its name, start_time, passwd, class,
 * college and auto_transcribe flag. start_time and passwd are ints here, so a password with
 * leading zeros loses them, and the start time is a number rather than text. Each setter returns
 * this so the calls chain, and unset ints stay 0.
 */
public final class CreateConferenceApi implements IRequestApi {
    private String conference_name;
    private int start_time;
    private int passwd;
    private int class_id;
    private int college_id;
    private int auto_transcribe;

    @Override
    public String getApi() {
        return "Native/VideoConference/createConference";
    }

    public CreateConferenceApi setConference_name(String conference_name) {
        this.conference_name = conference_name;
        return this;
    }

    public CreateConferenceApi setStart_time(int start_time) {
        this.start_time = start_time;
        return this;
    }

    public CreateConferenceApi setPasswd(int passwd) {
        this.passwd = passwd;
        return this;
    }

    public CreateConferenceApi setClass_id(int class_id) {
        this.class_id = class_id;
        return this;
    }

    /**
     * setCollege_id and setCollegeId both write the one college_id field, so when a chain calls
     * both, the later call decides the value sent.
     */
    public CreateConferenceApi setCollege_id(int college_id) {
        this.college_id = college_id;
        return this;
    }

    public CreateConferenceApi setCollegeId(int college_id) {
        this.college_id = college_id;
        return this;
    }

    public CreateConferenceApi setAuto_transcribe(int auto_transcribe) {
        this.auto_transcribe = auto_transcribe;
        return this;
    }

}

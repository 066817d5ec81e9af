package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the request that closes a conference by conference_id, which is 0 until set; unlike
 * the other request classes it is not final, so it can be subclassed.
 */
public class ConferenceCloseApi implements IRequestApi {
    private int conference_id;

    @Override
    public String getApi() {
        return "Native/VideoConference/closeConference";
    }

    public ConferenceCloseApi setConference_id(int conference_id) {
        this.conference_id = conference_id;
        return this;
    }
}

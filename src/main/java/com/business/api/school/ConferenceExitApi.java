package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the request that leaves a conference given by conference_id; the chained setter stores
 * the id, which stays 0 if never set.
 */
public final class ConferenceExitApi implements IRequestApi {
    private int conference_id;

    @Override
    public String getApi() {
        return "Native/VideoConference/quitConference";
    }

    public ConferenceExitApi setConference_id(int conference_id) {
        this.conference_id = conference_id;
        return this;
    }

}

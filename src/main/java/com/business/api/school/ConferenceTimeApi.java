package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the request for the time data of the conference given by conference_id; the chained
 * setter stores the id, which defaults to 0.
 */
public final class ConferenceTimeApi implements IRequestApi {
    private int conference_id;

    @Override
    public String getApi() {
        return "Native/VideoConference/conferenceTime";
    }

    public ConferenceTimeApi setConference_id(int conference_id) {
        this.conference_id = conference_id;
        return this;
    }
}

package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the request for who is online in the conference given by conference_id, which is
 * stored by a chained setter and stays 0 if unset.
 */
public final class ConferenceOnlineInfoApi implements IRequestApi {
    private int conference_id;

    @Override
    public String getApi() {
        return "Native/VideoConference/online";
    }

    public ConferenceOnlineInfoApi setConference_id(int conference_id) {
        this.conference_id = conference_id;
        return this;
    }
}

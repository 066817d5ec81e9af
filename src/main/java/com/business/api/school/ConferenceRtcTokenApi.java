package com.business.api.school;

import com.hjq.http.config.IRequestApi;

/**
 * Describes the request for the real-time token of a conference, given by conference_id and
 * passwd. Both are ints, so a password typed as 0123 is held as 123.
 */
public final class ConferenceRtcTokenApi implements IRequestApi {
    private int conference_id;
    private int passwd;

    @Override
    public String getApi() {
        return "Native/VideoConference/conferenceRtcToken";
    }

    public ConferenceRtcTokenApi setConference_id(int conference_id) {
        this.conference_id = conference_id;
        return this;
    }

    public ConferenceRtcTokenApi setPasswd(int passwd) {
        this.passwd = passwd;
        return this;
    }
}

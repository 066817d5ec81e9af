/*
 * Request that submits feedback: a contact, the text and a list of image URLs, all set through
 * chained setters.
 */
package com.business.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * @Package: com.business.api.mine
 * @Description:  意见反馈接口
 */
public final class FeedbackApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/feedback";
    }

    private String contact;
    private String contents;
    private String[] image_url;

    public FeedbackApi setContact(String contact) {
        this.contact = contact;
        return this;
    }

    public FeedbackApi setContents(String contents) {
        this.contents = contents;
        return this;
    }

    /**
     * Stored as image_url, the key sent; the array is kept by reference, not copied.
     */
    public FeedbackApi setImageUrl(String[] image_url) {
        this.image_url = image_url;
        return this;
    }
}

/*
 * Every property is a plain field whose getter and setter store and return the value unchanged,
 * with no validation. Because the class is Serializable and each field is a String, an int or an
 * Integer, an instance can be passed whole through Java serialization.
 */
package com.business.bean;

import java.io.Serializable;

/**
 * 直播时rtc详情
 */
public class ConferenceRtcBean implements Serializable{

    private String createName;
    private String create_id;
    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreate_id() {
        return create_id;
    }

    public void setCreate_id(String create_id) {
        this.create_id = create_id;
    }

    private String AppID;
    /**
     * ChannelID, Timestamp and UserID are primitive ints, so they read 0 when never set, while
     * conference_id is an Integer and reads null.
     */
    private int ChannelID;
    private String GSLB;
    private String Nonce;
    /**
     * An int tops out at 2,147,483,647, so a larger value cannot be stored here without overflow.
     */
    private int Timestamp;
    private String Token;
    private int UserID;
    private String chatroom_id;
    private Integer conference_id;
    private String title;

    public String getAppID() {
        return AppID;
    }

    public int getChannelID() {
        return ChannelID;
    }

    public String getChatroom_id() {
        return chatroom_id;
    }

    public Integer getConference_id() {
        return conference_id;
    }

    public String getGSLB() {
        return GSLB;
    }

    public String getNonce() {
        return Nonce;
    }

    public int getTimestamp() {
        return Timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return Token;
    }

    public int getUserID() {
        return UserID;
    }

    /**
     * The parameter shadows the field of the same name, so this.AppID is needed to assign the
     * field rather than the parameter.
     */
    public void setAppID(String AppID) {
        this.AppID = AppID;
    }

    public void setChannelID(int ChannelID) {
        this.ChannelID = ChannelID;
    }

    public void setChatroom_id(String chatroom_id) {
        this.chatroom_id = chatroom_id;
    }

    public void setConference_id(Integer conference_id) {
        this.conference_id = conference_id;
    }

    public void setGSLB(String GSLB) {
        this.GSLB = GSLB;
    }

    public void setNonce(String Nonce) {
        this.Nonce = Nonce;
    }

    public void setTimestamp(int Timestamp) {
        this.Timestamp = Timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }
}

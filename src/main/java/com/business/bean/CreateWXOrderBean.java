/*
 * A read-only bean of seven string fields, each with a getter, plus a toString that prints every
 * field.
 */
package com.business.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the WeChat order requests: the fields of a WeChat PayReq.
 */
public class CreateWXOrderBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the JSON key package is mapped onto the field packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    /**
     * Kept as the string received; nothing here parses it.
     */
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public String toString() {
        return "CreateWXOrderBean{appid=" + appid + ", partnerid=" + partnerid + ", prepayid=" + prepayid + ", package=" + packageX + ", noncestr=" + noncestr + ", timestamp=" + timestamp + ", sign=" + sign + "}";
    }
}

/*
 * Holds a temporary object-storage upload credential: the key id, key secret and security token,
 * plus the bucket, region, endpoint, a CDN address and upload folders for each file kind. Three
 * fields take capitalized JSON keys through SerializedName, and the rest bind by matching names.
 * residue_time and success_action_status are plain ints passed through as received.
 */
package com.business.bean;

import com.google.gson.annotations.SerializedName;

//阿里云临时token获取
public class AliyunStsBean {

    /**
     * AccessKeyId : <ACCESS_KEY_ID>
     * AccessKeySecret : <ACCESS_KEY_SECRET>
     * bucket : <BUCKET>
     * region : oss-cn-hangzhou
     * endpoint : https://oss-cn-hangzhou.aliyuncs.com
     * path : {"pdf":"users/","photo":"users/","audio":"users/","video":"users/","office":"users/"}
     * SecurityToken : <SECURITY_TOKEN>
     * cdn_endpoint : https://oss.school.example
     * success_action_status : 200
     * residue_time : 2738
     */

    @SerializedName("AccessKeyId")
    private String accessKeyId;
    /**
     * The key id, the secret and the security token all come from the same reply and are read
     * together through their getters.
     */
    @SerializedName("AccessKeySecret")
    private String accessKeySecret;
    private String bucket;
    private String region;
    private String endpoint;
    /**
     * A nested JSON object of folder prefixes, one for each upload kind, mapped onto UploadPath.
     */
    private UploadPath path;
    /**
     * The capitalized JSON key is mapped by SerializedName, like the key id and the secret, so
     * renaming the Java field does not change parsing.
     */
    @SerializedName("SecurityToken")
    private String securityToken;
    /**
     * The base address of the CDN, kept apart from endpoint; the sample reply shows a different
     * host for each.
     */
    private String cdn_endpoint;
    private int success_action_status;
    /**
     * The remaining lifetime as the server sent it; nothing here counts it down, so it is only
     * current at the moment the reply arrives.
     */
    private int residue_time;

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setPath(UploadPath path) {
        this.path = path;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setCdn_endpoint(String cdn_endpoint) {
        this.cdn_endpoint = cdn_endpoint;
    }

    public void setSuccess_action_status(int success_action_status) {
        this.success_action_status = success_action_status;
    }

    public void setResidue_time(int residue_time) {
        this.residue_time = residue_time;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucket() {
        return bucket;
    }

    public String getRegion() {
        return region;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public UploadPath getPath() {
        return path;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getCdn_endpoint() {
        return cdn_endpoint;
    }

    public int getSuccess_action_status() {
        return success_action_status;
    }

    public int getResidue_time() {
        return residue_time;
    }

    /**
     * Maps the keys pdf, photo, audio, video and office of the path object to one folder prefix
     * each; an absent key leaves its field null.
     */
    public static class UploadPath {
        /**
         * pdf : users/
         * photo : users/
         * audio : users/
         * video : users/
         * office : users/
         */

        private String pdf;
        private String photo;
        private String audio;
        private String video;
        private String office;

        public void setPdf(String pdf) {
            this.pdf = pdf;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setOffice(String office) {
            this.office = office;
        }

        public String getPdf() {
            return pdf;
        }

        public String getPhoto() {
            return photo;
        }

        public String getAudio() {
            return audio;
        }

        public String getVideo() {
            return video;
        }

        public String getOffice() {
            return office;
        }
    }
}

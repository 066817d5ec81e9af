/*
 * Describes the version-check request for the IRequestApi HTTP layer. getApi gives the relative
 * path, and app_type is the single request parameter, set through a chaining setter. Bean holds
 * the reply fields through plain getters and setters.
 */
package com.business.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取版本信息
 */
@SuppressWarnings("all")
public final class UpdateApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/User/getVersion";
    }

    /**
     * Stays 0 until setApp_type is called, and it has no getter.
     */
    private int app_type;

    /**
     * Returns this, so the request can be built in one chained expression.
     */
    public UpdateApi setApp_type(int app_type) {
        this.app_type = app_type;
        return this;
    }

    /**
     * A static nested class with the implicit no-argument constructor, so it can be created empty
     * and filled through its setters.
     */
    public static final class Bean {

        /**
         * content : string
         * download_url : string
         * level_type : 0
         * version_compatible : string
         * version_num : string
         */

        private String content;
        private String download_url;
        /**
         * Being an int, it reads as 0 whenever no value has been set.
         */
        private int level_type;
        private String version_compatible;
        /**
         * The version fields are Strings, so they keep whatever form the reply gives, with no
         * numeric parsing here.
         */
        private String version_num;

        public String getContent() {
            return content;
        }

        public String getDownload_url() {
            return download_url;
        }

        public int getLevel_type() {
            return level_type;
        }

        public String getVersion_compatible() {
            return version_compatible;
        }

        public String getVersion_num() {
            return version_num;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public void setLevel_type(int level_type) {
            this.level_type = level_type;
        }

        public void setVersion_compatible(String version_compatible) {
            this.version_compatible = version_compatible;
        }

        public void setVersion_num(String version_num) {
            this.version_num = version_num;
        }
    }
}

/*
 * A certificate list reply: the total count and a list of entries, each with an issue date, a file
 * URL and a certificate name, all kept as strings.
 */
package com.business.bean;

import java.util.List;

/**
 * 证书列表
 */
public class CertificateBean {


    /**
     * total : 2
     * list : [{"ctime":"2022-05-28","cer_url":"https://oss.school.example/certificate.pdf","cer_name":"毕业证书"}]
     */

    private Integer total;
    /**
     * The total comes from the reply and can differ from the list's size, as in the sample where
     * total is 2 with one entry shown; a missing list stays null.
     */
    private List<CertificateDetailBean> list;

    public Integer getTotal() {
        return total;
    }

    public List<CertificateDetailBean> getList() {
        return list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setList(List<CertificateDetailBean> list) {
        this.list = list;
    }

    /**
     * ctime stays a year-month-day date string, as in the sample, and is never parsed into a date
     * type here.
     */
    public static class CertificateDetailBean {
        /**
         * ctime : 2022-05-28
         * cer_url : https://oss.school.example/certificate.pdf
         * cer_name : 毕业证书
         */

        private String ctime;
        private String cer_url;
        private String cer_name;

        public String getCtime() {
            return ctime;
        }

        public String getCer_url() {
            return cer_url;
        }

        public String getCer_name() {
            return cer_name;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setCer_url(String cer_url) {
            this.cer_url = cer_url;
        }

        public void setCer_name(String cer_name) {
            this.cer_name = cer_name;
        }
    }
}

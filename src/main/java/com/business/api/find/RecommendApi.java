/*
 * Describes a paged request to "Native/Course/getCoursePaginate" that can filter by title text, an
 * array of type codes, a label and a user id. Each setter stores its argument unchanged and
 * returns this.
 */
package com.business.api.find;

import com.hjq.http.config.IRequestApi;

public final class RecommendApi implements IRequestApi {

    @Override
    public String getApi() {
        return "Native/Course/getCoursePaginate";
    }

    private String cou_title;
    /**
     * The array is kept by reference, not copied.
     */
    private int[] cou_type;
    /**
     * label is a boxed Integer, so passing null or never calling setLabel leaves it null, while
     * page, pageSize and uid default to 0.
     */
    private Integer label;
    private int page;
    private int pageSize;
    private int uid;

    public RecommendApi setCou_title(String cou_title) {
        this.cou_title = cou_title;
        return this;
    }

    public RecommendApi setCou_type(int[] cou_type) {
        this.cou_type = cou_type;
        return this;
    }

    public RecommendApi setLabel(Integer label) {
        this.label = label;
        return this;
    }

    public RecommendApi setPage(int page) {
        this.page = page;
        return this;
    }

    public RecommendApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public RecommendApi setUid(int uid) {
        this.uid = uid;
        return this;
    }
}

/*
 * Describes one column entry: counts, status and type codes with their display names, sale and
 * trial settings, labels, and two fields with defaults, isChoose for selection and isData as a
 * has-data marker. Every getter and setter stores or returns its field with no checks, so codes
 * outside the ranges noted beside the fields are kept as given. LabelDTO holds one label's id and
 * name, and the bean keeps two separate lists of it.
 */
package com.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the computed version id changes whenever
 * fields change; LabelDTO must stay Serializable for the two label lists to serialize.
 */
public class FocusDataBean implements Serializable {
    /**
     * Kept apart from cou_desc; nothing here keeps the two descriptions in step.
     */
    private String col_describe_filter; // 专栏描述
    private Integer collect_num; // 收藏数量
    private Integer comment_num; // 评论数量
    private Integer content_num; // 内容数量
    private String cou_cover_url; // 专栏封面图
    private String cou_desc; // 专栏描述
    private Integer cou_id; // 专栏id
    private Integer cou_status; // 专栏状态 (0-未更新/1-已更新)
    /**
     * Set independently of cou_status, so the text is not derived from the code and the two can
     * disagree.
     */
    private String cou_status_name; // 专栏状态
    private String cou_title; // 专栏标题
    private Integer cou_type; // 专栏类型 （0-收费/1-免费）
    /**
     * Likewise set on its own, not derived from cou_type.
     */
    private String cou_type_name; // 专栏类型
    /**
     * Free text; no count or percentage is computed from it here.
     */
    private String course_progress; // 课程进度
    private String ctime; // 创建时间
    private String duration; // 时长
    private String file_url;
    private String head_url; // 头像
    private String individual_resume; // 个人简介
    private Integer is_comment; // 是否允许评论（0-不允许，1-允许）
    private Integer is_grounding; // 是否上架（0-下架，1-上架）
    private Integer is_try; // 是否试看（0-不允许，1-允许）
    /**
     * Both label and label_name hold LabelDTO lists and are set and read separately; either may be
     * null.
     */
    private List<LabelDTO> label; // 专栏标签
    private List<LabelDTO> label_name;
    private String name; // 专栏名称
    private Integer praise_num; // 点赞数量
    /**
     * Kept as a String, so arithmetic needs an explicit parse, which fails on null or non-numeric
     * text.
     */
    private String price;
    private Integer reading_num; // 阅读数量
    /**
     * Here 0 means free, while cou_type uses 0 for charged, so the two codes cannot be compared
     * directly: an entry with cou_type 0 and sales_method 0 carries opposite meanings in the two
     * fields.
     */
    private Integer sales_method; // 销售方式（0-免费，1-收费，2-收费内容）
    private String try_content;
    /**
     * Boxed Integer, null until set, so a missing trial length reads as null rather than 0.
     */
    private Integer try_seconds; // 试看时长
    private Integer uid;
    private String utime; // 更新时间
    private Integer video_type; // 视频类型
    /**
     * A Boolean initialised to false, so a fresh instance reads false, but setChoose(null) makes
     * getChoose return null.
     */
    private Boolean isChoose = false; // 是否选中
    /**
     * Primitive int that starts at 0, so a fresh instance counts as having data; only an explicit
     * setIsData(1) marks it empty, and other values are stored unchecked.
     */
    private int  isData = 0; // 是否有数据，1=>无数据，0=>有数据。
    /**
     * Named getChoose and setChoose rather than after the field, so bean introspection sees a
     * property called choose.
     */
    public Boolean getChoose() {
        return isChoose;
    }

    public String getCol_describe_filter() {
        return col_describe_filter;
    }

    public Integer getCollect_num() {
        return collect_num;
    }

    public Integer getComment_num() {
        return comment_num;
    }

    public Integer getContent_num() {
        return content_num;
    }

    public String getCou_cover_url() {
        return cou_cover_url;
    }

    public String getCou_desc() {
        return cou_desc;
    }

    public Integer getCou_id() {
        return cou_id;
    }

    public Integer getCou_status() {
        return cou_status;
    }

    public String getCou_status_name() {
        return cou_status_name;
    }

    public String getCou_title() {
        return cou_title;
    }

    public Integer getCou_type() {
        return cou_type;
    }

    public String getCou_type_name() {
        return cou_type_name;
    }

    public String getCourse_progress() {
        return course_progress;
    }

    public String getCtime() {
        return ctime;
    }

    public String getDuration() {
        return duration;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getIndividual_resume() {
        return individual_resume;
    }

    public int getIsData() {
        return isData;
    }

    public Integer getIs_comment() {
        return is_comment;
    }

    public Integer getIs_grounding() {
        return is_grounding;
    }

    public Integer getIs_try() {
        return is_try;
    }

    public List<LabelDTO> getLabel() {
        return label;
    }

    public List<LabelDTO> getLabel_name() {
        return label_name;
    }

    public String getName() {
        return name;
    }

    public Integer getPraise_num() {
        return praise_num;
    }

    public String getPrice() {
        return price;
    }

    public Integer getReading_num() {
        return reading_num;
    }

    public Integer getSales_method() {
        return sales_method;
    }

    public String getTry_content() {
        return try_content;
    }

    public Integer getTry_seconds() {
        return try_seconds;
    }

    public Integer getUid() {
        return uid;
    }

    public String getUtime() {
        return utime;
    }

    public Integer getVideo_type() {
        return video_type;
    }

    public void setChoose(Boolean choose) {
        isChoose = choose;
    }

    public void setCol_describe_filter(String col_describe_filter) {
        this.col_describe_filter = col_describe_filter;
    }

    public void setCollect_num(Integer collect_num) {
        this.collect_num = collect_num;
    }

    public void setComment_num(Integer comment_num) {
        this.comment_num = comment_num;
    }

    public void setContent_num(Integer content_num) {
        this.content_num = content_num;
    }

    public void setCou_cover_url(String cou_cover_url) {
        this.cou_cover_url = cou_cover_url;
    }

    public void setCou_desc(String cou_desc) {
        this.cou_desc = cou_desc;
    }

    public void setCou_id(Integer cou_id) {
        this.cou_id = cou_id;
    }

    public void setCou_status(Integer cou_status) {
        this.cou_status = cou_status;
    }

    public void setCou_status_name(String cou_status_name) {
        this.cou_status_name = cou_status_name;
    }

    public void setCou_title(String cou_title) {
        this.cou_title = cou_title;
    }

    public void setCou_type(Integer cou_type) {
        this.cou_type = cou_type;
    }

    public void setCou_type_name(String cou_type_name) {
        this.cou_type_name = cou_type_name;
    }

    public void setCourse_progress(String course_progress) {
        this.course_progress = course_progress;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setIndividual_resume(String individual_resume) {
        this.individual_resume = individual_resume;
    }

    public void setIsData(int isData) {
        this.isData = isData;
    }

    public void setIs_comment(Integer is_comment) {
        this.is_comment = is_comment;
    }

    public void setIs_grounding(Integer is_grounding) {
        this.is_grounding = is_grounding;
    }

    public void setIs_try(Integer is_try) {
        this.is_try = is_try;
    }

    public void setLabel(List<LabelDTO> label) {
        this.label = label;
    }

    public void setLabel_name(List<LabelDTO> label_name) {
        this.label_name = label_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPraise_num(Integer praise_num) {
        this.praise_num = praise_num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReading_num(Integer reading_num) {
        this.reading_num = reading_num;
    }

    public void setSales_method(Integer sales_method) {
        this.sales_method = sales_method;
    }

    public void setTry_content(String try_content) {
        this.try_content = try_content;
    }

    public void setTry_seconds(Integer try_seconds) {
        this.try_seconds = try_seconds;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public void setVideo_type(Integer video_type) {
        this.video_type = video_type;
    }

    /**
     * Serializable so it can be carried inside a serialized FocusDataBean; its id is a String, so
     * ids compare with equals, not numerically.
     */
    public static class LabelDTO implements Serializable {
        private String l_id; // 标签id
        private String label_name; // 标签名称

        public String getL_id() {
            return l_id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setL_id(String l_id) {
            this.l_id = l_id;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }
    }
}

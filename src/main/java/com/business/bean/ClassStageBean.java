/*
 * Models a class stage with nested ItemBean and CourseInfoBean entries. Each level can be read
 * both as a typed course list and as a childNode list that the adapter library's node tree walks.
 * The setters store values as given, with no checks. The node tree is built by separate
 * addChildNode calls on each level, or by setChildNode on CourseInfoBean, so filling the course
 * lists does not by itself give the tree any children. Apart from accessors, the only logic is
 * getStatusType, which checks stage_type and the stage's start and end times against the current
 * clock.
 */
package com.business.bean;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * One stage of a class, built as a node tree: the stage holds ItemBean entries, which hold
 * CourseInfoBean entries. All three extend BaseExpandNode. Each keeps a childNode list next to its typed
 * course list, and the two are filled separately, so filling one never fills the other.
 */
public class ClassStageBean extends BaseExpandNode implements Serializable {
    /**
     * Tree children seen through BaseExpandNode; null until addChildNode first runs, and never
     * filled from course.
     */
    private List<BaseNode> childNode;
    /**
     * Typed ItemBean list, set only through setCourse; it is independent of childNode, so the two
     * can differ in size and order.
     */
    private List<ItemBean> course;
    /**
     * Stored as given and never computed from course, so it can disagree with the list's size.
     */
    private Integer course_total;
    private String deptId;
    private String end_time;
    private Integer is_open_pay;
    private Integer is_pay;
    private Integer pay_model;
    /**
     * Unlike the Integer fields, which are null when never set, these two ints default to 0.
     */
    private int stage_complete_course_num;
    private int stage_course_num;
    private Integer stage_id;
    private String stage_name;
    private Integer stage_status;
    private Integer stage_time;
    private Integer stage_type;
    private String start_time;
    /**
     * Defaults to false here, while CourseInfoBean's flag of the same name defaults to true.
     */
    private boolean isClassStart;

    /**
     * Appends to childNode and creates the list on first use. A null argument is ignored, and a
     * node added twice appears twice because nothing checks for duplicates.
     */
    public void addChildNode(BaseNode treeNode) {
        if (treeNode == null) {
            return;
        }
        if (childNode == null) {
            childNode = new ArrayList<>();
        }
        childNode.add(treeNode);
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this node; it is null
     * for a stage that never received a child.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public boolean getClassStart() {
        return this.isClassStart;
    }

    public List<ItemBean> getCourse() {
        return this.course;
    }

    public Integer getCourse_total() {
        return this.course_total;
    }

    public String getDeptId() {
        return this.deptId;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public Integer getIs_open_pay() {
        return this.is_open_pay;
    }

    public Integer getIs_pay() {
        return this.is_pay;
    }

    public Integer getPay_model() {
        return this.pay_model;
    }

    public int getStage_complete_course_num() {
        return this.stage_complete_course_num;
    }

    public int getStage_course_num() {
        return this.stage_course_num;
    }

    public Integer getStage_id() {
        return this.stage_id;
    }

    public String getStage_name() {
        return this.stage_name;
    }

    public Integer getStage_status() {
        return this.stage_status;
    }

    public Integer getStage_time() {
        return this.stage_time;
    }

    public Integer getStage_type() {
        return this.stage_type;
    }

    public String getStart_time() {
        return this.start_time;
    }

    /**
     * Returns true when either time is missing, whatever stage_type is. Otherwise it returns true
     * only when stage_type is 1, the start is not ahead of now and the end is not behind it.
     * Example: a type 1 stage that started an hour ago and ends in an hour gives untilStart =
     * -3,600,000 ms and untilEnd = 3,600,000 ms, so the result is true. The same stage starting an
     * hour from now returns false at the untilStart check.
     */
    @SuppressLint({"SimpleDateFormat"})
    public boolean getStatusType() {
        if (this.start_time == null || this.end_time == null) {
            return true;
        }
        // Both differences stay 0 unless parsing succeeds, and 0 counts as started and not yet
        // ended in the checks below.
        long untilEnd = 0;
        long untilStart = 0;
        try {
            // SimpleDateFormat reads the text in the default time zone and is lenient by default,
            // so out-of-range fields roll over instead of failing; a new instance is made on each
            // call.
            Date startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.start_time);
            // parse either returns a Date or throws, so this check only turns an unexpected null
            // into an exception that the catch below handles.
            Objects.requireNonNull(startDate);
            untilStart = startDate.getTime() - System.currentTimeMillis();
            Date endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.end_time);
            Objects.requireNonNull(endDate);
            untilEnd = endDate.getTime() - System.currentTimeMillis();
        } catch (Exception e) {
            // On any failure untilEnd is reset to 0, while untilStart keeps what it held: 0 if the
            // start text failed, or the real offset if only the end text failed. So a type 1 stage
            // with unparseable start text returns true. One with a valid past start but bad end
            // text also returns true.
            untilEnd = 0;
        }
        boolean result = false;
        // A missing stage_type is treated as not type 1.
        if (this.stage_type == null || this.stage_type.intValue() != 1) {
            return false;
        }
        // A positive value means the start is still ahead of the current time.
        if (untilStart > 0) {
            return false;
        }
        // The comparison is inclusive, so an end equal to the current millisecond still counts; a
        // 0 left by a parse failure also lands here.
        if (untilEnd >= 0) {
            result = true;
        }
        return result;
    }

    public void setClassStart(boolean isClassStart) {
        this.isClassStart = isClassStart;
    }

    /**
     * Replaces the typed list only; childNode is left as it was, so the node tree needs its own
     * addChildNode calls.
     */
    public void setCourse(List<ItemBean> course) {
        this.course = course;
    }

    public void setCourse_total(Integer course_total) {
        this.course_total = course_total;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setIs_open_pay(Integer is_open_pay) {
        this.is_open_pay = is_open_pay;
    }

    public void setIs_pay(Integer is_pay) {
        this.is_pay = is_pay;
    }

    public void setPay_model(Integer pay_model) {
        this.pay_model = pay_model;
    }

    public void setStage_complete_course_num(int stage_complete_course_num) {
        this.stage_complete_course_num = stage_complete_course_num;
    }

    public void setStage_course_num(int stage_course_num) {
        this.stage_course_num = stage_course_num;
    }

    public void setStage_id(Integer stage_id) {
        this.stage_id = stage_id;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public void setStage_status(Integer stage_status) {
        this.stage_status = stage_status;
    }

    public void setStage_time(Integer stage_time) {
        this.stage_time = stage_time;
    }

    public void setStage_type(Integer stage_type) {
        this.stage_type = stage_type;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Middle level of the tree. It holds CourseInfoBean entries in course and, separately,
     * whatever nodes were added to childNode. It offers addChildNode but no setChildNode.
     */
    public static class ItemBean extends BaseExpandNode implements Serializable {
        private Integer cha_id;
        private String cha_name;
        private List<BaseNode> childNode;
        private List<CourseInfoBean> course;
        private Integer course_total;
        private String deptId;
        private Integer sort;
        private Integer stage_id;

        /**
         * Deepest level of the shown types, though it still extends BaseExpandNode and can carry
         * its own childNode list. Besides the stored values it keeps three local flags with preset
         * defaults: isSelected false, canJump false and isClassStart true.
         */
        public static class CourseInfoBean extends BaseExpandNode implements Serializable {
            private Integer cha_id;
            private List<BaseNode> childNode;
            private String col_describe_filter;
            private Integer comment_num;
            private String comment_score;
            private String content;
            private String cou_cover_url;
            private String cou_desc;
            private Integer cou_id;
            private String cou_title;
            private Integer cou_type;
            private String cou_type_name;
            private Double credit_hour;
            private String ctime;
            private String deptId;
            private String duration;
            private Integer file_size;
            private String file_url;
            private String head_url;
            private Integer is_comment;
            private Integer is_open_pay;
            private Integer is_pay;
            private String name;
            private Integer now_time;
            private Integer pay_model;
            private String progress;
            private Integer questions_answer_id;
            private Integer sort;
            private Integer stage_id;
            /**
             * Boxed, so it starts as false but can be set to null through setSelected.
             */
            private Boolean isSelected = false;
            private boolean canJump = false;
            private boolean isClassStart = true;

            /**
             * Same rules as the stage-level addChildNode. If setChildNode ran first, nodes are
             * appended to the list passed there, which must then accept add.
             */
            public void addChildNode(BaseNode treeNode) {
                if (treeNode == null) {
                    return;
                }
                if (childNode == null) {
                    childNode = new ArrayList<>();
                }
                childNode.add(treeNode);
            }

            public Integer getCha_id() {
                return cha_id;
            }

            @Override
            public List<BaseNode> getChildNode() {
                return childNode;
            }

            public boolean getClassStart() {
                return isClassStart;
            }

            public String getCol_describe_filter() {
                return col_describe_filter;
            }

            public Integer getComment_num() {
                return comment_num;
            }

            public String getComment_score() {
                return comment_score;
            }

            public String getContent() {
                return content;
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

            public String getCou_title() {
                return cou_title;
            }

            public Integer getCou_type() {
                return cou_type;
            }

            public String getCou_type_name() {
                return cou_type_name;
            }

            public Double getCredit_hour() {
                return credit_hour;
            }

            public String getCtime() {
                return ctime;
            }

            public String getDeptId() {
                return deptId;
            }

            public String getDuration() {
                return duration;
            }

            public Integer getFile_size() {
                return file_size;
            }

            public String getFile_url() {
                return file_url;
            }

            public String getHead_url() {
                return head_url;
            }

            public Integer getIs_comment() {
                return is_comment;
            }

            public Integer getIs_open_pay() {
                return is_open_pay;
            }

            public Integer getIs_pay() {
                return is_pay;
            }

            public String getName() {
                return name;
            }

            public Integer getNow_time() {
                return now_time;
            }

            public Integer getPay_model() {
                return pay_model;
            }

            public String getProgress() {
                return progress;
            }

            public Integer getQuestions_answer_id() {
                return questions_answer_id;
            }

            /**
             * Returns the Boolean as stored; after setSelected(null) it is null, and a caller
             * unboxing it to boolean gets a NullPointerException.
             */
            public Boolean getSelected() {
                return isSelected;
            }

            public Integer getSort() {
                return sort;
            }

            public Integer getStage_id() {
                return stage_id;
            }

            public Integer getTry_it_out() {
                return try_it_out;
            }

            public Integer getVideo_type() {
                return video_type;
            }

            public boolean isCanJump() {
                return canJump;
            }

            public void setCanJump(boolean canJump) {
                this.canJump = canJump;
            }

            public void setCha_id(Integer cha_id) {
                this.cha_id = cha_id;
            }

            /**
             * Replaces the whole child list. Passing null makes the next addChildNode start a
             * fresh list.
             */
            public void setChildNode(List<BaseNode> childNode) {
                this.childNode = childNode;
            }

            public void setClassStart(boolean isClassStart) {
                this.isClassStart = isClassStart;
            }

            public void setCol_describe_filter(String col_describe_filter) {
                this.col_describe_filter = col_describe_filter;
            }

            public void setComment_num(Integer comment_num) {
                this.comment_num = comment_num;
            }

            public void setComment_score(String comment_score) {
                this.comment_score = comment_score;
            }

            public void setContent(String content) {
                this.content = content;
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

            public void setCou_title(String cou_title) {
                this.cou_title = cou_title;
            }

            public void setCou_type(Integer cou_type) {
                this.cou_type = cou_type;
            }

            public void setCou_type_name(String cou_type_name) {
                this.cou_type_name = cou_type_name;
            }

            public void setCredit_hour(Double credit_hour) {
                this.credit_hour = credit_hour;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setFile_size(Integer file_size) {
                this.file_size = file_size;
            }

            public void setFile_url(String file_url) {
                this.file_url = file_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public void setIs_comment(Integer is_comment) {
                this.is_comment = is_comment;
            }

            public void setIs_open_pay(Integer is_open_pay) {
                this.is_open_pay = is_open_pay;
            }

            public void setIs_pay(Integer is_pay) {
                this.is_pay = is_pay;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNow_time(Integer now_time) {
                this.now_time = now_time;
            }

            public void setPay_model(Integer pay_model) {
                this.pay_model = pay_model;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            public void setQuestions_answer_id(Integer questions_answer_id) {
                this.questions_answer_id = questions_answer_id;
            }

            public void setSelected(Boolean isSelected) {
                this.isSelected = isSelected;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public void setStage_id(Integer stage_id) {
                this.stage_id = stage_id;
            }

            public void setTry_it_out(Integer try_it_out) {
                this.try_it_out = try_it_out;
            }

            public void setVideo_type(Integer video_type) {
                this.video_type = video_type;
            }

            /**
             * Declared after the methods but still ordinary instance fields, read by getTry_it_out
             * and getVideo_type above.
             */
            private Integer try_it_out;
            private Integer video_type;
        }

        /**
         * Same lazy list creation and null skip as the stage-level addChildNode.
         */
        public void addChildNode(BaseNode treeNode) {
            if (treeNode == null) {
                return;
            }
            if (childNode == null) {
                childNode = new ArrayList<>();
            }
            childNode.add(treeNode);
        }

        public Integer getCha_id() {
            return cha_id;
        }

        public String getCha_name() {
            return cha_name;
        }

        @Override
        public List<BaseNode> getChildNode() {
            return childNode;
        }

        public List<CourseInfoBean> getCourse() {
            return course;
        }

        public Integer getCourse_total() {
            return course_total;
        }

        public String getDeptId() {
            return deptId;
        }

        public Integer getSort() {
            return sort;
        }

        public Integer getStage_id() {
            return stage_id;
        }

        public void setCha_id(Integer cha_id) {
            this.cha_id = cha_id;
        }

        public void setCha_name(String cha_name) {
            this.cha_name = cha_name;
        }

        /**
         * Like the stage-level setCourse, this leaves childNode untouched.
         */
        public void setCourse(List<CourseInfoBean> course) {
            this.course = course;
        }

        public void setCourse_total(Integer course_total) {
            this.course_total = course_total;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public void setStage_id(Integer stage_id) {
            this.stage_id = stage_id;
        }
    }
}

/*
 * Carries a page of exam-style records: a list of ExamineInfo items plus an Integer total, both
 * null until set. Each ExamineInfo is a flat holder of strings, boxed numbers, flags and URL
 * lists. It also has one nested SubmitInfo, reached through submit_array, that repeats a subset of
 * the same field names. No method computes anything; every accessor reads or writes one field
 * directly, so values keep whatever form the caller stored, including null. Only the nested types
 * are Serializable, not the outer wrapper.
 */
package com.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer wrapper does not implement Serializable, unlike both nested classes, so Java
 * serialization applies to ExamineInfo and SubmitInfo objects but not to this wrapper.
 */
public class ExamineListBean {
    private List<ExamineInfo> list;
    /**
     * total is stored apart from list and nothing keeps them in step: with total set to 120 and a
     * list of 10 items, getTotal still returns 120 and getList still holds 10.
     */
    private Integer total;

    /**
     * Returns the stored reference, not a copy, so adding or removing items through the result
     * changes this bean's list.
     */
    public List<ExamineInfo> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * up through getList.
     */
    public void setList(List<ExamineInfo> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }


    /**
     * Every field is private behind one plain getter and setter. There is no equals or hashCode
     * override, so two instances holding equal values are still unequal under equals, since Object
     * compares identity.
     */
    public static class ExamineInfo implements Serializable {
        private String name;
        private String title;
        private String describe;
        /**
         * start_time, stop_time, end_time and ctime are plain Strings with no parsing or format
         * check, so comparing or ordering them needs conversion by the caller.
         */
        private String start_time;
        private String stop_time;
        private String end_time;
        /**
         * opp_num and the other boxed Integer fields without an initializer read null until set,
         * so unboxing one, as in int n = info.getOpp_num(), throws NullPointerException.
         */
        private Integer opp_num;
        private String ctime;
        private String start_type;
        private Integer model_id;
        private Integer model_type;
        private Integer full;
        private Integer not_submit_number;
        private Integer report_complete;
        private Integer class_id;
        private Integer sub_time;
        private String time_hint;
        private String head_url;
        /**
         * is_user_analysis has no default, so getIs_user_analysis can return null, and a test such
         * as if (info.getIs_user_analysis()) throws NullPointerException when it was never set.
         */
        private Boolean is_user_analysis;
        /**
         * file_url and img_list are independent lists; each setter stores the given reference as
         * is and each getter returns it, so both sides share one list object.
         */
        private List<String> file_url;
        private List<String> img_list;
        private Integer file_url_type;
        /**
         * Declared as Object, so getIs_submit returns whatever was stored, and a reader must check
         * its runtime type before treating it as a number, boolean or string.
         */
        private Object is_submit;
        private Integer exam_status;
        private String exam_time_name;
        private String exam_status_name;
        private Integer exam_type;
        private String exam_type_name;
        private String leader_name;
        private String self_comment;
        private String leader_comment;

        /**
         * exam_score, user_score and max_score are boxed and read null until set; nothing here
         * checks that user_score stays at or below max_score.
         */
        private Integer exam_score;
        private Integer user_score;
        private Integer max_score;
        /**
         * Unlike its neighbours, exam_total is a primitive int: it reads 0 rather than null before
         * setExam_total runs, and it can never hold null.
         */
        private int exam_total;

        private Integer check_exam;
        private String paper_title;
        private Integer paper_id;
        private Integer user_num;
        /**
         * is_redo starts false, so getIs_redo returns false rather than null on a fresh instance,
         * unless setIs_redo(null) is called later.
         */
        private Boolean is_redo =false;


        private String work_content;
        private String user_work_content;
        private String work_title;
        private String video_path;
        private Integer ave_score;
        private String user_paper_title;
        /**
         * questions_num is stored on its own and is not derived from radio_num, checkbox_num,
         * judge_num or textarea_num; setting those counts leaves it unchanged.
         */
        private Integer questions_num;
        private String report_type_name;



        /**
         * exitTimes starts at -1, not null or 0, so getExitTimes returns -1 on a fresh instance
         * until setExitTimes stores another value.
         */
        private Long exitTimes = -1L;
        private String work_name;
        private Integer textarea_num;
        private Integer report_type;
        private Integer report_type_in;
        private String com_type_name;
        private String teacher_comment;
        /**
         * teacher_name is typed Integer, so its getter returns a number or null and its setter
         * accepts no String.
         */
        private Integer teacher_name;
        /**
         * file_url_now is a list separate from file_url; setting one leaves the other unchanged.
         */
        private List<String> file_url_now;
        private Integer amends;
        /**
         * check_exam_num is stored independently of check_exam; neither setter touches the other.
         */
        private Integer check_exam_num;
        private Integer naire_id;
        private Integer exa_time;
        private Integer radio_num;
        /**
         * A primitive boolean, so it reads false by default and cannot be null, unlike the Boolean
         * flags above.
         */
        private boolean isExpire;
        private String stage_name;
        private Integer judge_num;
        private Integer exam_user_record_id;

        //得分情况
        private Integer radio_score = 0;
        /**
         * Like radio_score above it, these three score fields start at 0. Summing all four on a
         * fresh instance gives 0+0+0+0 = 0 without a null check, unless a setter was passed null.
         */
        private Integer checkbox_score = 0;
        private Integer judge_score = 0;
        private Integer textarea_score = 0;


        private Integer error_num;//错误次数
        private Integer medium_score;//考核中等得分
        private Integer ordinary_score;//考核普通得分
        private Integer difficulty_score;//考核困难得分
        /**
         * pass and checkbox_num have no initializer and read null until set, unlike radio_score
         * and the other score fields initialized to 0.
         */
        private Integer pass;
        private Integer checkbox_num;

        /**
         * timeMills has no initializer, so it reads null until set, whereas exitTimes, the other
         * Long here, starts at -1.
         */
        private Long timeMills;
        /**
         * Holds a single SubmitInfo object, not an array or list, so getSubmit_array returns one
         * instance or null.
         */
        private SubmitInfo submit_array;





        public Integer getAmends() {
            return amends;
        }

        public Integer getAve_score() {
            return ave_score;
        }

        public Integer getCheck_exam() {
            return check_exam;
        }

        public Integer getCheck_exam_num() {
            return check_exam_num;
        }

        public Integer getCheckbox_num() {
            return checkbox_num;
        }

        public Integer getCheckbox_score() {
            return checkbox_score;
        }

        public Integer getClass_id() {
            return class_id;
        }

        public String getCom_type_name() {
            return com_type_name;
        }

        public String getCtime() {
            return ctime;
        }

        public String getDescribe() {
            return describe;
        }

        public Integer getDifficulty_score() {
            return difficulty_score;
        }

        public String getEnd_time() {
            return end_time;
        }

        public Integer getError_num() {
            return error_num;
        }

        public Integer getExa_time() {
            return exa_time;
        }

        public Integer getExam_score() {
            return exam_score;
        }

        public Integer getExam_status() {
            return exam_status;
        }

        public String getExam_status_name() {
            return exam_status_name;
        }

        public String getExam_time_name() {
            return exam_time_name;
        }

        /**
         * Returns a primitive int, so a caller can use it directly without a null check; before
         * any setter call it returns 0.
         */
        public int getExam_total() {
            return exam_total;
        }

        public Integer getExam_type() {
            return exam_type;
        }

        public String getExam_type_name() {
            return exam_type_name;
        }

        public Integer getExam_user_record_id() {
            return exam_user_record_id;
        }

        /**
         * Returns -1 until a setter call replaces the initial value; a later setExitTimes(null)
         * makes it return null.
         */
        public Long getExitTimes() {
            return exitTimes;
        }

        public List<String> getFile_url() {
            return file_url;
        }

        public List<String> getFile_url_now() {
            return file_url_now;
        }

        public Integer getFile_url_type() {
            return file_url_type;
        }

        public Integer getFull() {
            return full;
        }

        public String getHead_url() {
            return head_url;
        }

        public List<String> getImg_list() {
            return img_list;
        }

        public Boolean getIs_redo() {
            return is_redo;
        }

        /**
         * The result is typed Object; for example, if an Integer 1 was stored, a caller must cast
         * to Integer before doing arithmetic.
         */
        public Object getIs_submit() {
            return is_submit;
        }

        public Boolean getIs_user_analysis() {
            return is_user_analysis;
        }

        public Integer getJudge_num() {
            return judge_num;
        }

        public Integer getJudge_score() {
            return judge_score;
        }

        public String getLeader_comment() {
            return leader_comment;
        }

        public String getLeader_name() {
            return leader_name;
        }

        public Integer getMax_score() {
            return max_score;
        }

        public Integer getMedium_score() {
            return medium_score;
        }

        public Integer getModel_id() {
            return model_id;
        }

        public Integer getModel_type() {
            return model_type;
        }

        public Integer getNaire_id() {
            return naire_id;
        }

        public String getName() {
            return name;
        }

        public Integer getNot_submit_number() {
            return not_submit_number;
        }

        public Integer getOpp_num() {
            return opp_num;
        }

        public Integer getOrdinary_score() {
            return ordinary_score;
        }

        public Integer getPaper_id() {
            return paper_id;
        }

        public String getPaper_title() {
            return paper_title;
        }

        public Integer getPass() {
            return pass;
        }

        public Integer getQuestions_num() {
            return questions_num;
        }

        public Integer getRadio_num() {
            return radio_num;
        }

        /**
         * Returns 0 on a fresh instance because of the field initializer, not null.
         */
        public Integer getRadio_score() {
            return radio_score;
        }

        public Integer getReport_complete() {
            return report_complete;
        }

        public Integer getReport_type() {
            return report_type;
        }

        public Integer getReport_type_in() {
            return report_type_in;
        }

        public String getReport_type_name() {
            return report_type_name;
        }

        public String getSelf_comment() {
            return self_comment;
        }

        public String getStage_name() {
            return stage_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStart_type() {
            return start_type;
        }

        public String getStop_time() {
            return stop_time;
        }

        public Integer getSub_time() {
            return sub_time;
        }

        /**
         * Returns the stored SubmitInfo itself, so calling its setters changes the data this
         * ExamineInfo holds.
         */
        public SubmitInfo getSubmit_array() {
            return submit_array;
        }

        public String getTeacher_comment() {
            return teacher_comment;
        }

        public Integer getTeacher_name() {
            return teacher_name;
        }

        public Integer getTextarea_num() {
            return textarea_num;
        }

        /**
         * Returns 0 until set, from the field initializer, like the other three score getters.
         */
        public Integer getTextarea_score() {
            return textarea_score;
        }

        public Long getTimeMills() {
            return timeMills;
        }

        public String getTime_hint() {
            return time_hint;
        }

        public String getTitle() {
            return title;
        }

        public Integer getUser_num() {
            return user_num;
        }

        public String getUser_paper_title() {
            return user_paper_title;
        }

        public Integer getUser_score() {
            return user_score;
        }

        public String getUser_work_content() {
            return user_work_content;
        }

        public String getVideo_path() {
            return video_path;
        }

        public String getWork_content() {
            return work_content;
        }

        public String getWork_name() {
            return work_name;
        }

        public String getWork_title() {
            return work_title;
        }

        /**
         * Following the JavaBeans is/set naming, this getter and setExpire expose a boolean
         * property named expire, even though the field is called isExpire.
         */
        public boolean isExpire() {
            return isExpire;
        }

        public void setAmends(Integer amends) {
            this.amends = amends;
        }

        public void setAve_score(Integer ave_score) {
            this.ave_score = ave_score;
        }

        public void setCheck_exam(Integer check_exam) {
            this.check_exam = check_exam;
        }

        public void setCheck_exam_num(Integer check_exam_num) {
            this.check_exam_num = check_exam_num;
        }

        public void setCheckbox_num(Integer checkbox_num) {
            this.checkbox_num = checkbox_num;
        }

        public void setCheckbox_score(Integer checkbox_score) {
            this.checkbox_score = checkbox_score;
        }

        public void setClass_id(Integer class_id) {
            this.class_id = class_id;
        }

        public void setCom_type_name(String com_type_name) {
            this.com_type_name = com_type_name;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setDifficulty_score(Integer difficulty_score) {
            this.difficulty_score = difficulty_score;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setError_num(Integer error_num) {
            this.error_num = error_num;
        }

        public void setExa_time(Integer exa_time) {
            this.exa_time = exa_time;
        }

        public void setExam_score(Integer exam_score) {
            this.exam_score = exam_score;
        }

        public void setExam_status(Integer exam_status) {
            this.exam_status = exam_status;
        }

        public void setExam_status_name(String exam_status_name) {
            this.exam_status_name = exam_status_name;
        }

        public void setExam_time_name(String exam_time_name) {
            this.exam_time_name = exam_time_name;
        }

        /**
         * Takes a primitive int, so passing a null Integer auto-unboxes and throws
         * NullPointerException before the field is touched.
         */
        public void setExam_total(int exam_total) {
            this.exam_total = exam_total;
        }

        public void setExam_type(Integer exam_type) {
            this.exam_type = exam_type;
        }

        public void setExam_type_name(String exam_type_name) {
            this.exam_type_name = exam_type_name;
        }

        public void setExam_user_record_id(Integer exam_user_record_id) {
            this.exam_user_record_id = exam_user_record_id;
        }

        /**
         * Accepts any Long, including null, which then replaces the -1 default.
         */
        public void setExitTimes(Long exitTimes) {
            this.exitTimes = exitTimes;
        }

        /**
         * Writes the isExpire field; for example, setExpire(true) makes isExpire() return true.
         */
        public void setExpire(boolean expire) {
            isExpire = expire;
        }

        /**
         * Stores the given reference without copying; a null argument makes getFile_url return
         * null.
         */
        public void setFile_url(List<String> file_url) {
            this.file_url = file_url;
        }

        public void setFile_url_now(List<String> file_url_now) {
            this.file_url_now = file_url_now;
        }

        public void setFile_url_type(Integer file_url_type) {
            this.file_url_type = file_url_type;
        }

        public void setFull(Integer full) {
            this.full = full;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public void setImg_list(List<String> img_list) {
            this.img_list = img_list;
        }

        /**
         * Accepts null, which replaces the false default, so getIs_redo then returns null.
         */
        public void setIs_redo(Boolean is_redo) {
            this.is_redo = is_redo;
        }

        /**
         * Accepts any object, including null, with no type check.
         */
        public void setIs_submit(Object is_submit) {
            this.is_submit = is_submit;
        }

        public void setIs_user_analysis(Boolean is_user_analysis) {
            this.is_user_analysis = is_user_analysis;
        }

        public void setJudge_num(Integer judge_num) {
            this.judge_num = judge_num;
        }

        public void setJudge_score(Integer judge_score) {
            this.judge_score = judge_score;
        }

        public void setLeader_comment(String leader_comment) {
            this.leader_comment = leader_comment;
        }

        public void setLeader_name(String leader_name) {
            this.leader_name = leader_name;
        }

        public void setMax_score(Integer max_score) {
            this.max_score = max_score;
        }

        public void setMedium_score(Integer medium_score) {
            this.medium_score = medium_score;
        }

        public void setModel_id(Integer model_id) {
            this.model_id = model_id;
        }

        public void setModel_type(Integer model_type) {
            this.model_type = model_type;
        }

        public void setNaire_id(Integer naire_id) {
            this.naire_id = naire_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNot_submit_number(Integer not_submit_number) {
            this.not_submit_number = not_submit_number;
        }

        public void setOpp_num(Integer opp_num) {
            this.opp_num = opp_num;
        }

        public void setOrdinary_score(Integer ordinary_score) {
            this.ordinary_score = ordinary_score;
        }

        public void setPaper_id(Integer paper_id) {
            this.paper_id = paper_id;
        }

        public void setPaper_title(String paper_title) {
            this.paper_title = paper_title;
        }

        public void setPass(Integer pass) {
            this.pass = pass;
        }

        public void setQuestions_num(Integer questions_num) {
            this.questions_num = questions_num;
        }

        public void setRadio_num(Integer radio_num) {
            this.radio_num = radio_num;
        }

        /**
         * Passing null here overwrites the 0 default, after which getRadio_score returns null.
         */
        public void setRadio_score(Integer radio_score) {
            this.radio_score = radio_score;
        }

        public void setReport_complete(Integer report_complete) {
            this.report_complete = report_complete;
        }

        public void setReport_type(Integer report_type) {
            this.report_type = report_type;
        }

        public void setReport_type_in(Integer report_type_in) {
            this.report_type_in = report_type_in;
        }

        public void setReport_type_name(String report_type_name) {
            this.report_type_name = report_type_name;
        }

        public void setSelf_comment(String self_comment) {
            this.self_comment = self_comment;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStart_type(String start_type) {
            this.start_type = start_type;
        }

        public void setStop_time(String stop_time) {
            this.stop_time = stop_time;
        }

        public void setSub_time(Integer sub_time) {
            this.sub_time = sub_time;
        }

        /**
         * Stores the given SubmitInfo by reference, so later setter calls on that same object show
         * through getSubmit_array.
         */
        public void setSubmit_array(SubmitInfo submit_array) {
            this.submit_array = submit_array;
        }

        public void setTeacher_comment(String teacher_comment) {
            this.teacher_comment = teacher_comment;
        }

        public void setTeacher_name(Integer teacher_name) {
            this.teacher_name = teacher_name;
        }

        public void setTextarea_num(Integer textarea_num) {
            this.textarea_num = textarea_num;
        }

        public void setTextarea_score(Integer textarea_score) {
            this.textarea_score = textarea_score;
        }

        /**
         * Stores the Long as given, with no unit conversion or range check.
         */
        public void setTimeMills(Long timeMills) {
            this.timeMills = timeMills;
        }

        public void setTime_hint(String time_hint) {
            this.time_hint = time_hint;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_num(Integer user_num) {
            this.user_num = user_num;
        }

        public void setUser_paper_title(String user_paper_title) {
            this.user_paper_title = user_paper_title;
        }

        public void setUser_score(Integer user_score) {
            this.user_score = user_score;
        }

        public void setUser_work_content(String user_work_content) {
            this.user_work_content = user_work_content;
        }

        public void setVideo_path(String video_path) {
            this.video_path = video_path;
        }

        public void setWork_content(String work_content) {
            this.work_content = work_content;
        }

        public void setWork_name(String work_name) {
            this.work_name = work_name;
        }

        public void setWork_title(String work_title) {
            this.work_title = work_title;
        }

        /**
         * Holds one submission's fields. It shares names such as paper_id, user_score and
         * teacher_comment with ExamineInfo, yet stores its own values, and nothing copies between
         * the two.
         */
        public static class SubmitInfo implements Serializable {

            private String work_content;
            private String paper_title;
            private String ctime;
            /**
             * exam_user_record_id here and the one in ExamineInfo are separate fields; setting one
             * does not update the other.
             */
            private Integer exam_user_record_id;
            private Integer paper_id;
            private String leader_comment;
            /**
             * This file_url is a list distinct from ExamineInfo's file_url; each is set and read
             * on its own object.
             */
            private List<String> file_url;
            private Integer user_score;
            private Integer full;
            private Integer check_exam;
            private Integer model_id;
            private String teacher_comment;

            public Integer getCheck_exam() {
                return check_exam;
            }

            public String getCtime() {
                return ctime;
            }

            public Integer getExam_user_record_id() {
                return exam_user_record_id;
            }

            public List<String> getFile_url() {
                return file_url;
            }

            public Integer getFull() {
                return full;
            }

            /**
             * The field and its setter use String, but this getter is declared to return Object,
             * so a caller needs a cast or toString to use the text.
             */
            public Object getLeader_comment() {
                return leader_comment;
            }

            public Integer getModel_id() {
                return model_id;
            }

            public Integer getPaper_id() {
                return paper_id;
            }

            public String getPaper_title() {
                return paper_title;
            }

            /**
             * Same as getLeader_comment: the String field is returned typed as Object.
             */
            public Object getTeacher_comment() {
                return teacher_comment;
            }

            public Integer getUser_score() {
                return user_score;
            }

            public String getWork_content() {
                return work_content;
            }

            public void setCheck_exam(Integer check_exam) {
                this.check_exam = check_exam;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public void setExam_user_record_id(Integer exam_user_record_id) {
                this.exam_user_record_id = exam_user_record_id;
            }

            public void setFile_url(List<String> file_url) {
                this.file_url = file_url;
            }

            public void setFull(Integer full) {
                this.full = full;
            }

            /**
             * Takes a String, while getLeader_comment hands the value back typed as Object.
             */
            public void setLeader_comment(String leader_comment) {
                this.leader_comment = leader_comment;
            }

            public void setModel_id(Integer model_id) {
                this.model_id = model_id;
            }

            public void setPaper_id(Integer paper_id) {
                this.paper_id = paper_id;
            }

            public void setPaper_title(String paper_title) {
                this.paper_title = paper_title;
            }

            public void setTeacher_comment(String teacher_comment) {
                this.teacher_comment = teacher_comment;
            }

            public void setUser_score(Integer user_score) {
                this.user_score = user_score;
            }

            public void setWork_content(String work_content) {
                this.work_content = work_content;
            }
        }






    }


}

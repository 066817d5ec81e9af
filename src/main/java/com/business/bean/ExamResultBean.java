/*
 * Holds one exam result as a flat set of fields plus a nested QueSetBean that groups four
 * num/score pairs under checkbox, judge, radio and textarea. Every field has a plain getter and
 * setter with no checks or conversions, so values come back exactly as stored. Numbers are split
 * between boxed Integer or Long fields, which read null until set, and String fields, which must
 * be parsed before any arithmetic. opp_num is declared after its accessors, which Java allows.
 */
package com.business.bean;

public class ExamResultBean {

    /**
     * Kept as text; turning it into a number needs parsing, and Double.parseDouble throws
     * NumberFormatException on non-numeric text.
     */
    private String accuracy;
    /**
     * Boxed Integer fields like this one read null until set; unboxing a null, for example in
     * amends + 1, throws a NullPointerException.
     */
    private Integer amends;
    private Integer ave_score;
    /**
     * checkbox_score, judge_score, radio_score and textarea_score are Strings here, while set_que
     * keeps each type's score as an Integer, so comparing one with the other needs a conversion
     * first.
     */
    private String checkbox_score;
    private Integer com_type;
    private String com_type_name;
    /**
     * Like medium_score and ordinary_score, stored as a String, so Integer.parseInt("7.5") would
     * throw while Double.parseDouble("7.5") returns 7.5.
     */
    private String difficulty_score;
    /**
     * end_time, start_time, stop_time, sub_time and user_time are plain Strings, so ordering them
     * needs parsing; lexical order matches time order only for a fixed-width format.
     */
    private String end_time;
    private Integer error_num;
    /**
     * The only Long field; it can hold values above int's limit of 2,147,483,647, such as
     * 3,000,000,000, which an Integer field here could not.
     */
    private Long exa_time;
    /**
     * Integer objects compared with == match reliably only inside the cached range -128 to 127;
     * two separate Integer 200 values can compare unequal, so use equals for this and the other
     * boxed fields.
     */
    private Integer exam_score;
    private String exam_time_name;
    private Integer exam_type;
    private String exam_type_name;
    private Integer exam_user_record_id;
    private Integer full;
    private String judge_score;
    private Integer max_score;
    private String medium_score;
    private Integer min_score;
    private Integer model_id;
    private Integer model_type;
    private Integer objective_questions_num;
    private Integer objective_questions_score;
    private String ordinary_score;
    private Integer paper_id;
    private String paper_title;
    private Integer pass;
    private Integer questions_num;
    private String radio_score;
    private Integer rank;
    /**
     * Nested per-type breakdown; null when absent, so reading set_que.getRadio() needs a null
     * check on set_que first.
     */
    private QueSetBean set_que;
    private String start_time;
    /**
     * Unlike com_type and exam_type, which are Integer, this field is a String.
     */
    private String start_type;
    private String stop_time;
    private String sub_time;
    private Integer subjective_questions_score;
    private String textarea_score;
    /**
     * Integer, whereas textarea_score is a String, so the two cannot be compared without
     * converting one.
     */
    private Integer textarea_score_end;
    private String user_time;
    /**
     * Boolean.TRUE.equals(is_redo) is false for both false and null, whereas if (is_redo) throws
     * when the field is null; the same applies to is_user_analysis.
     */
    private Boolean is_redo;
    private Boolean is_user_analysis;

    public String getAccuracy() {
        return accuracy;
    }

    public Integer getAmends() {
        return amends;
    }

    public Integer getAve_score() {
        return ave_score;
    }

    public String getCheckbox_score() {
        return checkbox_score;
    }

    public Integer getCom_type() {
        return com_type;
    }

    public String getCom_type_name() {
        return com_type_name;
    }

    public String getDifficulty_score() {
        return difficulty_score;
    }

    public String getEnd_time() {
        return end_time;
    }

    public Integer getError_num() {
        return error_num;
    }

    public Long getExa_time() {
        return exa_time;
    }

    public Integer getExam_score() {
        return exam_score;
    }

    public String getExam_time_name() {
        return exam_time_name;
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

    public Integer getFull() {
        return full;
    }

    public String getJudge_score() {
        return judge_score;
    }

    public Integer getMax_score() {
        return max_score;
    }

    public String getMedium_score() {
        return medium_score;
    }

    public Integer getMin_score() {
        return min_score;
    }

    public Integer getModel_id() {
        return model_id;
    }

    public Integer getModel_type() {
        return model_type;
    }

    public Integer getObjective_questions_num() {
        return objective_questions_num;
    }

    public Integer getObjective_questions_score() {
        return objective_questions_score;
    }

    public String getOrdinary_score() {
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

    public String getRadio_score() {
        return radio_score;
    }

    public Integer getRank() {
        return rank;
    }

    public QueSetBean getSet_que() {
        return set_que;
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

    public String getSub_time() {
        return sub_time;
    }

    public Integer getSubjective_questions_score() {
        return subjective_questions_score;
    }

    public String getTextarea_score() {
        return textarea_score;
    }

    public Integer getTextarea_score_end() {
        return textarea_score_end;
    }

    public String getUser_time() {
        return user_time;
    }

    public Boolean getIs_redo() {
        return is_redo;
    }

    public Boolean getIs_user_analysis() {
        return is_user_analysis;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setAmends(Integer amends) {
        this.amends = amends;
    }

    public void setAve_score(Integer ave_score) {
        this.ave_score = ave_score;
    }

    public void setCheckbox_score(String checkbox_score) {
        this.checkbox_score = checkbox_score;
    }

    public void setCom_type(Integer com_type) {
        this.com_type = com_type;
    }

    public void setCom_type_name(String com_type_name) {
        this.com_type_name = com_type_name;
    }

    public void setDifficulty_score(String difficulty_score) {
        this.difficulty_score = difficulty_score;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setError_num(Integer error_num) {
        this.error_num = error_num;
    }

    /**
     * Taking a Long, it accepts null; Java does not box an int to Long, so passing a plain int
     * literal needs an L suffix or a cast.
     */
    public void setExa_time(Long exa_time) {
        this.exa_time = exa_time;
    }

    public void setExam_score(Integer exam_score) {
        this.exam_score = exam_score;
    }

    public void setExam_time_name(String exam_time_name) {
        this.exam_time_name = exam_time_name;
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

    public void setFull(Integer full) {
        this.full = full;
    }

    public void setJudge_score(String judge_score) {
        this.judge_score = judge_score;
    }

    public void setMax_score(Integer max_score) {
        this.max_score = max_score;
    }

    public void setMedium_score(String medium_score) {
        this.medium_score = medium_score;
    }

    public void setMin_score(Integer min_score) {
        this.min_score = min_score;
    }

    public void setModel_id(Integer model_id) {
        this.model_id = model_id;
    }

    public void setModel_type(Integer model_type) {
        this.model_type = model_type;
    }

    public void setObjective_questions_num(Integer objective_questions_num) {
        this.objective_questions_num = objective_questions_num;
    }

    public void setObjective_questions_score(Integer objective_questions_score) {
        this.objective_questions_score = objective_questions_score;
    }

    public void setOrdinary_score(String ordinary_score) {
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

    public void setRadio_score(String radio_score) {
        this.radio_score = radio_score;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    /**
     * Stores the reference, so later changes to the passed QueSetBean appear through getSet_que.
     */
    public void setSet_que(QueSetBean set_que) {
        this.set_que = set_que;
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

    public void setSub_time(String sub_time) {
        this.sub_time = sub_time;
    }

    public void setSubjective_questions_score(Integer subjective_questions_score) {
        this.subjective_questions_score = subjective_questions_score;
    }

    public void setTextarea_score(String textarea_score) {
        this.textarea_score = textarea_score;
    }

    public void setTextarea_score_end(Integer textarea_score_end) {
        this.textarea_score_end = textarea_score_end;
    }

    public void setUser_time(String user_time) {
        this.user_time = user_time;
    }

    public void setIs_redo(Boolean is_redo) {
        this.is_redo = is_redo;
    }

    public void setIs_user_analysis(Boolean is_user_analysis) {
        this.is_user_analysis = is_user_analysis;
    }

    /**
     * Placed before its field; Java resolves the field by name regardless of where it appears in
     * the class.
     */
    public Integer getOpp_num() {
        return opp_num;
    }

    public void setOpp_num(Integer opp_num) {
        this.opp_num = opp_num;
    }

    /**
     * Reads null until setOpp_num is called.
     */
    private Integer opp_num;

    /**
     * Groups four per-type entries; each may be null independently, and each nested type has the
     * same num and score shape but is a distinct class, so an instance of one cannot be passed
     * where another is expected.
     */
    public static class QueSetBean {

        private CheckboxBean checkbox;
        private JudgeBean judge;
        private RadioBean radio;
        private TextareaBean textarea;

        public CheckboxBean getCheckbox() {
            return checkbox;
        }

        public JudgeBean getJudge() {
            return judge;
        }

        public RadioBean getRadio() {
            return radio;
        }

        public TextareaBean getTextarea() {
            return textarea;
        }

        public void setCheckbox(CheckboxBean checkbox) {
            this.checkbox = checkbox;
        }

        public void setJudge(JudgeBean judge) {
            this.judge = judge;
        }

        public void setRadio(RadioBean radio) {
            this.radio = radio;
        }

        public void setTextarea(TextareaBean textarea) {
            this.textarea = textarea;
        }

        /**
         * Two boxed Integers, both null until set; any arithmetic on them unboxes and throws if
         * either is null.
         */
        public static class CheckboxBean {

            private Integer num;
            private Integer score;

            public Integer getNum() {
                return num;
            }

            public Integer getScore() {
                return score;
            }

            public void setNum(Integer num) {
                this.num = num;
            }

            public void setScore(Integer score) {
                this.score = score;
            }
        }

        /**
         * Same two nullable Integers as CheckboxBean; QueSetBean stores it in judge.
         */
        public static class JudgeBean {

            private Integer num;
            private Integer score;

            public Integer getNum() {
                return num;
            }

            public Integer getScore() {
                return score;
            }

            public void setNum(Integer num) {
                this.num = num;
            }

            public void setScore(Integer score) {
                this.score = score;
            }
        }

        /**
         * Same two nullable Integers as CheckboxBean; QueSetBean stores it in radio.
         */
        public static class RadioBean {

            private Integer num;
            private Integer score;

            public Integer getNum() {
                return num;
            }

            public Integer getScore() {
                return score;
            }

            public void setNum(Integer num) {
                this.num = num;
            }

            public void setScore(Integer score) {
                this.score = score;
            }
        }

        /**
         * Same two nullable Integers as CheckboxBean; QueSetBean stores it in textarea.
         */
        public static class TextareaBean {

            private Integer num;
            private Integer score;

            public Integer getNum() {
                return num;
            }

            public Integer getScore() {
                return score;
            }

            public void setNum(Integer num) {
                this.num = num;
            }

            public void setScore(Integer score) {
                this.score = score;
            }
        }
    }
}

/*
 * Holds a list of StageBean entries and a total with plain accessors. Each StageBean keeps
 * start_time and end_time as strings and stage_time as an Integer, and none of these is computed
 * from the others here. Changing start_time therefore does not move end_time or stage_time.
 */
package com.business.bean;

import java.util.List;

public class StageListBean {

    /**
     * Not derived from the list, so it can differ from list.size(). It is null until set.
     */
    private Integer total;
    private List<StageBean> list;

    public List<StageBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<StageBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * This is a static nested class, so entries can be built and listed without any outer
     * StageListBean.
     */
    public static class StageBean {
        private Integer stage_id;
        private Integer stage_type;
        /**
         * Times are plain strings with no parsing. Comparing them as strings orders them correctly
         * only if every value uses the same fixed-width format.
         */
        private String start_time;
        private String stage_name;
        private String stage_describe;
        private String end_time;
        private Integer stage_time;

        public String getEnd_time() {
            return end_time;
        }

        public String getStage_describe() {
            return stage_describe;
        }

        public Integer getStage_id() {
            return stage_id;
        }

        public String getStage_name() {
            return stage_name;
        }

        public Integer getStage_time() {
            return stage_time;
        }

        public Integer getStage_type() {
            return stage_type;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setStage_describe(String stage_describe) {
            this.stage_describe = stage_describe;
        }

        public void setStage_id(Integer stage_id) {
            this.stage_id = stage_id;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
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
    }
}

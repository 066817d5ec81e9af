/*
 * A class list reply: a total count plus class entries carrying ids, a user id, names and a
 * number, start and end times as text, and several integer status codes. Every numeric field is a
 * boxed Integer, so keys absent from the reply stay null. Only the nested entry is Serializable,
 * so a single entry can be serialized on its own while the wrapper cannot.
 */
package com.business.bean;

import java.io.Serializable;
import java.util.List;

public class ClassBean {
    /**
     * total : 2
     * list : [{"class_id":132,"col_id":113,"col_type":2,"uid":200908,"name":"你是谁","class_number":1,"class_name":"哈哈哈","end_time":"2021-09-28 11:36:27","start_time":"2021-09-20 11:36:34","class_status":1,"total":1,"dissolution_processing":2,"is_dissolution":2,"sales_method":2,"class_cover":null}]
     */

    private Integer total;
    /**
     * The entries of this reply; the wrapper's total is a separate count from the server and is
     * not derived from the list size.
     */
    private List<ClassInfo> list;

    public Integer getTotal() {
        return total;
    }

    public List<ClassInfo> getList() {
        return list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setList(List<ClassInfo> list) {
        this.list = list;
    }

    /**
     * One class as the server describes it; the field names copy the snake_case JSON keys, so Gson
     * binds them without SerializedName.
     */
    public static class ClassInfo implements Serializable {
        /**
         * class_id : 132
         * col_id : 113
         * col_type : 2
         * uid : 200908
         * name : 你是谁
         * class_number : 1
         * class_name : 哈哈哈
         * end_time : 2021-09-28 11:36:27
         * start_time : 2021-09-20 11:36:34
         * class_status : 1
         * total : 1
         * dissolution_processing : 2
         * is_dissolution : 2
         * sales_method : 2
         * class_cover : null
         */

        private Integer class_id;
        private Integer col_id;
        private Integer col_type;
        private Integer uid;
        private String name;
        private Integer class_number;
        private String class_name;
        /**
         * The times stay as text in year-month-day hour:minute:second form, as in the sample; no
         * parsing happens here.
         */
        private String end_time;
        private String start_time;
        /**
         * class_status, dissolution_processing, is_dissolution and sales_method are raw integer
         * codes; this class defines no meaning for any of them.
         */
        private Integer class_status;
        /**
         * This entry's own total, distinct from the wrapper's total of classes.
         */
        private Integer total;
        private Integer dissolution_processing;
        private Integer is_dissolution;
        private Integer sales_method;
        /**
         * Typed Object because the sample value is null; Gson then produces whatever JSON type
         * arrives, such as a String for text, a Double for a number or a map for an object.
         */
        private Object class_cover;

        public Integer getClass_id() {
            return class_id;
        }

        public Integer getCol_id() {
            return col_id;
        }

        public Integer getCol_type() {
            return col_type;
        }

        public Integer getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public Integer getClass_number() {
            return class_number;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public Integer getClass_status() {
            return class_status;
        }

        public Integer getTotal() {
            return total;
        }

        public Integer getDissolution_processing() {
            return dissolution_processing;
        }

        public Integer getIs_dissolution() {
            return is_dissolution;
        }

        public Integer getSales_method() {
            return sales_method;
        }

        public Object getClass_cover() {
            return class_cover;
        }

        public void setClass_id(Integer class_id) {
            this.class_id = class_id;
        }

        public void setCol_id(Integer col_id) {
            this.col_id = col_id;
        }

        public void setCol_type(Integer col_type) {
            this.col_type = col_type;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setClass_number(Integer class_number) {
            this.class_number = class_number;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setClass_status(Integer class_status) {
            this.class_status = class_status;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setDissolution_processing(Integer dissolution_processing) {
            this.dissolution_processing = dissolution_processing;
        }

        public void setIs_dissolution(Integer is_dissolution) {
            this.is_dissolution = is_dissolution;
        }

        public void setSales_method(Integer sales_method) {
            this.sales_method = sales_method;
        }

        /**
         * The setter accepts any Object, so nothing limits the cover's type beyond what the reply
         * contained.
         */
        public void setClass_cover(Object class_cover) {
            this.class_cover = class_cover;
        }
    }
}

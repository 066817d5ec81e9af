/*
 * Holds a list of notes and a separate total count, and each note carries its id, text and
 * creation time as a string. total is stored apart from list and is never worked out from
 * list.size(), so the two can differ. Neither class implements Serializable.
 */
package com.business.bean;

import java.util.List;

public class NoteListBean {
    private List<NoteDetailBean> list;
    private Integer total;

    public List<NoteDetailBean> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<NoteDetailBean> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class NoteDetailBean {

        private Integer note_id;
        private String content;
        private String ctime;

        public String getContent() {
            return content;
        }

        public String getCtime() {
            return ctime;
        }

        public Integer getNote_id() {
            return note_id;
        }


        public void setContent(String content) {
            this.content = content;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setNote_id(Integer note_id) {
            this.note_id = note_id;
        }
    }
}

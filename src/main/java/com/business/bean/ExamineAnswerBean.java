/*
 * Pairs one answer string with a selected flag that starts as false, so getSelected returns false,
 * not null, until setSelected changes it.
 */
package com.business.bean;

public class ExamineAnswerBean {
    private String answer;
    private Boolean selected = false;

    public String getAnswer() {
        return answer;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setAnswer(String answer) {this.answer = answer;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}

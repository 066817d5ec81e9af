/*
 * Role flags of the current user within a class, one Boolean per role; nothing here keeps them
 * exclusive. Being boxed, a flag missing from the reply is null, and unboxing it in a condition
 * without a null check throws.
 */
package com.business.bean;

/**
 * 读书1对1用户身份权限
 */
public class ClassAuthBean {
    private Boolean is_teacher;
    private Boolean is_assistant;
    private Boolean is_leader;
    private Boolean is_student;
    private Boolean is_lecturer;


    public Boolean getIs_teacher() {
        return is_teacher;
    }

    public Boolean getIs_assistant() {
        return is_assistant;
    }

    public Boolean getIs_leader() {
        return is_leader;
    }

    public Boolean getIs_student() {
        return is_student;
    }

    public Boolean getIs_lecturer() {
        return is_lecturer;
    }

    public void setIs_teacher(Boolean is_teacher) {
        this.is_teacher = is_teacher;
    }

    public void setIs_assistant(Boolean is_assistant) {
        this.is_assistant = is_assistant;
    }

    public void setIs_leader(Boolean is_leader) {
        this.is_leader = is_leader;
    }

    public void setIs_student(Boolean is_student) {
        this.is_student = is_student;
    }

    public void setIs_lecturer(Boolean is_lecturer) {
        this.is_lecturer = is_lecturer;
    }
}

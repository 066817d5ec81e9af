/*
 * Serializable course content: a class image address and a list of ClassStageBean stages;
 * serializing it needs the list and its stages to be Serializable too.
 */
package com.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程内容
 */
public class ClassCourseBean implements Serializable {

   private String classImg;
   private List<ClassStageBean> list;

   public String getClassImg() {
      return classImg;
   }

   public List<ClassStageBean> getList() {
      return list;
   }

   public void setClassImg(String classImg) {
      this.classImg = classImg;
   }

   public void setList(List<ClassStageBean> list) {
      this.list = list;
   }
}

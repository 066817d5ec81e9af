/*
 * Process-wide role flags kept in static fields with a getter and setter each. All start false and
 * are shared by every caller for the life of the process. Nothing here keeps them exclusive, so
 * several can be true at once.
 */
package com.business.module.school.activity;

public final class ClassDetailActivityKt {
  public static final boolean getIS_ASSISTANT() {
    return IS_ASSISTANT;
  }

  public static final boolean getIS_LEADER() {
    return IS_LEADER;
  }

  public static final boolean getIS_LECTURER() {
    return IS_LECTURER;
  }

  public static final boolean getIS_STUDENT() {
    return IS_STUDENT;
  }

  public static final boolean getIS_TEACHER() {
    return IS_TEACHER;
  }

  public static final void setIS_ASSISTANT(boolean value) {
    IS_ASSISTANT = value;
  }

  public static final void setIS_LEADER(boolean value) {
    IS_LEADER = value;
  }

  public static final void setIS_LECTURER(boolean value) {
    IS_LECTURER = value;
  }

  public static final void setIS_STUDENT(boolean value) {
    IS_STUDENT = value;
  }

  public static final void setIS_TEACHER(boolean value) {
    IS_TEACHER = value;
  }

  private static boolean IS_ASSISTANT = false;
  private static boolean IS_LEADER = false;
  private static boolean IS_LECTURER = false;
  private static boolean IS_STUDENT = false;
  private static boolean IS_TEACHER = false;
}

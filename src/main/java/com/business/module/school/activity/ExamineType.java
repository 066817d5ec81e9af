/*
 * Examine modes TYPE_EXAMINE, TYPE_REEXAMINE, TYPE_CHECK_ANSWER and TYPE_TEACHER; getEntries
 * returns them in declaration order.
 */
package com.business.module.school.activity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExamineType {
  TYPE_EXAMINE,
  TYPE_REEXAMINE,
  TYPE_CHECK_ANSWER,
  TYPE_TEACHER;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<ExamineType> getEntries() {
    return entries;
  }
}

/*
 * Question kinds TYPE_RADIO, TYPE_CHECKBOX, TYPE_JUDGE and TYPE_TEXTURE; getEntries returns them
 * in declaration order as Kotlin EnumEntries.
 */
package com.business.module.school.activity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QuestionType {
  TYPE_RADIO,
  TYPE_CHECKBOX,
  TYPE_JUDGE,
  TYPE_TEXTURE;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<QuestionType> getEntries() {
    return entries;
  }
}

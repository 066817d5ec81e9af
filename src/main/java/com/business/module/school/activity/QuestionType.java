package com.business.module.school.activity;

import enums.EnumEntries;
import app.phone.Preconditions;

/**
 * Question kinds; entries lists them in declaration order.
 */
public enum QuestionType {
  TYPE_RADIO,
  TYPE_CHECKBOX,
  TYPE_JUDGE,
  TYPE_TEXTURE;

  private static final EnumEntries entries = Preconditions.enumEntries(values());

  public static EnumEntries<QuestionType> getEntries() {
    return entries;
  }
}

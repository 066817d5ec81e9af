package com.business.module.school.activity;

import enums.EnumEntries;
import app.phone.Preconditions;

/**
 * Result screen modes; entries lists them in declaration order.
 */
public enum ResultType {
   TYPE_EXAMINE,
   TYPE_REDO,
   TYPE_SUBMIT_DATA_MISS,
   TYPE_SUBMIT_DATA_UNMISS;

   private static final EnumEntries entries = Preconditions.enumEntries(values());

   public static EnumEntries<ResultType> getEntries() {
      return entries;
   }
}

/*
 * Result kinds TYPE_EXAMINE, TYPE_REDO, TYPE_SUBMIT_DATA_MISS and TYPE_SUBMIT_DATA_UNMISS;
 * getEntries lists them in declaration order as Kotlin EnumEntries.
 */
package com.business.module.school.activity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ResultType {
   TYPE_EXAMINE,
   TYPE_REDO,
   TYPE_SUBMIT_DATA_MISS,
   TYPE_SUBMIT_DATA_UNMISS;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<ResultType> getEntries() {
      return entries;
   }
}

/*
 * Integer type codes for clock-in detail items, TYPE_PHOTO 0 and TYPE_VIDEO 1; the private
 * constructor leaves INSTANCE as the only object.
 */
package com.business.module.school.activity;

public final class ClockInDetailType {
  public static final int TYPE_PHOTO = 0;
  public static final int TYPE_VIDEO = 1;
  public static final ClockInDetailType INSTANCE = new ClockInDetailType();
  
  private ClockInDetailType() {
  }
}

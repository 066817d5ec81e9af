/*
 * Integer submit codes: TYPE_REPORT_SUBMIT 0, TYPE_REPORT_UNSUBMIT 1, TYPE_QUESTIONNAIRE_SUBMIT 2
 * and TYPE_QUESTIONNAIRE_UNSUBMIT 3; INSTANCE is the only object.
 */
package com.business.module.school.activity;

public final class SUBMIT_TYPE{

  public static final int TYPE_QUESTIONNAIRE_SUBMIT = 2;
  public static final int TYPE_QUESTIONNAIRE_UNSUBMIT = 3;
  public static final int TYPE_REPORT_SUBMIT = 0;
  public static final int TYPE_REPORT_UNSUBMIT = 1;
  public static final SUBMIT_TYPE INSTANCE = new SUBMIT_TYPE();
  
  private SUBMIT_TYPE() {
  }
}

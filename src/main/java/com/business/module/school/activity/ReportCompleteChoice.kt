/*
 * Sends the report-complete choice and the entered self comment to TargetManageApi for the current
 * exam record. ReportCompleteListener then refreshes the report.
 */
package com.business.module.school.activity

import app.callback.TextChoiceCallback
import com.business.api.school.TargetManageApi
import com.hjq.http.EasyHttp

class ReportCompleteChoice(
    private val activity: HomeWorkDetailActivity
) : TextChoiceCallback {
    override fun onChoice(choice: Int, text: String?) {

        // If submit_array is missing, the record id falls back to 0. The text may be null and is
        // passed on unchanged.
        EasyHttp.post(activity)
            .api(
                TargetManageApi()
                    .setClass_id(activity.examineInfo.class_id.toInt())
                    .setModel_id(activity.examineInfo.model_id.toInt())
                    .setExam_user_record_id(activity.examineInfo.submit_array?.exam_user_record_id ?: 0)
                    .setSelf_comment(text)
                    .setReport_complete(choice)
            )
            .request(ReportCompleteListener(activity))
    }

    fun onSuccess() {
    }

    override fun onFaile() {
    }
}

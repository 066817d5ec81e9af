/*
 * Posts the entered text as a new review on the current exam record through AddReviewApi.
 * ReviewAddListener handles the reply.
 */
package com.business.module.school.activity

import app.callback.TextChoiceCallback
import com.business.api.school.AddReviewApi
import com.hjq.http.EasyHttp

class ReviewAddChoice(
    private val activity: HomeWorkDetailActivity
) : TextChoiceCallback {
    override fun onChoice(choice: Int, text: String?) {

        // Unlike ReportCompleteChoice, this reads submit_array with no null fallback. The choice
        // value is ignored, and only the text is sent.
        EasyHttp.post(activity)
            .api(
                AddReviewApi()
                    .setClass_id(activity.examineInfo.class_id.toInt())
                    .setModel_id(activity.examineInfo.model_id.toInt())
                    .setExam_user_record_id(activity.examineInfo.submit_array.exam_user_record_id.toInt())
                    .setContent(text)
            )
            .request(ReviewAddListener(activity))
    }

    fun onSuccess() {
    }

    override fun onFaile() {
    }
}

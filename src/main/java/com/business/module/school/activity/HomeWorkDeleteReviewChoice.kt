/*
 * On confirmation, posts a delete request for one review, using the activity's class and model
 * ids, and hands the reply to HomeWorkDeleteReviewListener.
 */
package com.business.module.school.activity

import app.callback.ChoiceCallback
import com.business.api.school.DeleteReviewApi
import com.hjq.http.EasyHttp

class HomeWorkDeleteReviewChoice(
    private val activity: HomeWorkDetailActivity,
    private val id: Int
) : ChoiceCallback {
    override fun onChoice(choice: Int) {
    }

    override fun onSuccess() {
        // The review id is fixed when this callback is created, so each dialog deletes the review
        // it was built for.
        EasyHttp.post(activity)
            .api(
                DeleteReviewApi()
                    .setClass_id(activity.examineInfo.class_id.toInt())
                    .setModel_id(activity.examineInfo.model_id.toInt())
                    .setReview_id(id)
            )
            .request(HomeWorkDeleteReviewListener(activity))
    }

    override fun onFaile() {
    }
}

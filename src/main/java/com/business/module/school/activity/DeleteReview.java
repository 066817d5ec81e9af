/*
 * Callback asking its implementer to delete the review at a list position.
 */
package com.business.module.school.activity;

/** 删除评论 */
public interface DeleteReview {

    void delete(int position);
}

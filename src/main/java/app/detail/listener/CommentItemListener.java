/*
 * Single-method callback that receives the tapped comment's detail bean.
 */
package app.detail.listener;

import com.business.bean.CommentBean;

public interface CommentItemListener {
    void onItemClick(CommentBean.CommentDetailBean commentDetailBean);
}

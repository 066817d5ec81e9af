/*
 * Handles the reply to the course-video detail request. On success it fills the activity's state:
 * detail bean, title, public flag, cover URL, and collect flag and count. It starts playback when
 * course info is present, and either loads the HTML description into the web view or shows a
 * placeholder. It then labels the comment, like and collect buttons and wires those and the share
 * button to the companion functions. Like state lives in two Ref holders captured by the click
 * lambda, so later clicks read what the like/unlike callbacks wrote; collect state lives on the
 * activity instead. Comment, like and collect first need a logged-in session, else the login hint
 * dialog opens.
 */
package com.business.module.school.activity

import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.TextView
import app.click.UserSession
import app.collect.CollectHelper
import app.dialog.CommonDialogs
import app.html.HtmlContentLoader
import com.business.base.net.HttpData
import com.business.bean.RecommendDetailBean
import com.business.school.R
import com.hjq.http.exception.NetworkException
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import kotlin.jvm.internal.Ref

/**
 * Holds the activity plus the views and the slide-in animation that the success path labels and
 * wires to click handlers.
 */
class CourseVideoDetailHeadDataListener(val activity: CourseVideoDetailActivity, val tvCouTitle: TextView, val tvComment: TextView, val tvLike: TextView, val tvShare: TextView, val showAction: TranslateAnimation) : OnHttpListener<HttpData<RecommendDetailBean?>> {

    override fun onHttpSuccess(result: HttpData<RecommendDetailBean?>) {
        // The content layout is shown before any field is read, so even a reply with null data
        // leaves the loading state.
        activity.commonLayout.showContent()
        activity.courseDetail = result.data?.focusDataBean
        activity.title = result.data?.focusDataBean?.cou_title ?: ""
        // A missing is_public defaults to 1, not 0.
        activity.isPublic = result.data?.is_public ?: 1
        // Playback starts only when course_info is present; otherwise the title and buttons are
        // still filled.
        result.data?.course_info?.let {
            activity.toPlayVideo(it)
        }
        tvCouTitle.text = activity.title
        activity.classCoverImage = result.data?.course_info?.cou_cover_url ?: ""
        val desc = result.data?.focusDataBean?.cou_desc
        // isNullOrEmpty treats a null and an empty description alike, so both show the placeholder
        // instead of the web view.
        if (desc.isNullOrEmpty()) {
            activity.binding.commonLayout.showNoDataWithAction("暂无文稿内容")
            activity.binding.commonLayout.visibility = View.VISIBLE
            activity.binding.webviewLayout.visibility = View.GONE
        } else {
            activity.binding.commonLayout.visibility = View.GONE
            activity.binding.webviewLayout.visibility = View.VISIBLE
            HtmlContentLoader.loadContent(desc, activity.binding.webview, true, null)
        }
        // A count of 0 shows the bare label; e.g. 3 shows the label followed by 3.
        tvComment.text = if (result.data?.focusDataBean?.comment_num == 0) {
            "留言"
        } else {
            "留言${result.data?.focusDataBean?.comment_num}"
        }
        tvComment.setOnClickListener { onCommentClick(activity, showAction, it) }
        // Like count and state are shared with the like/unlike callbacks
        var priceNum = Ref.IntRef().apply { element = result.data?.focusDataBean?.praise_num ?: 0 }
        tvLike.text = if (priceNum.element > 0) {
            "点赞${priceNum.element}"
        } else {
            "点赞"
        }
        // Only is_praise == 1 counts as liked; any other value, null included, keeps the layout's
        // default icon.
        var isPrice = Ref.ObjectRef<Int?>().apply { element = result.data?.is_praise }
        if (isPrice.element == 1) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(
                null,
                activity.context?.getDrawable(R.drawable.like_red),
                null,
                null
            )
        }
        tvLike.setOnClickListener { onLikeClick(activity, isPrice, priceNum, tvLike, it) }
        // Stored on the activity so onCollectClick reads the current value at click time, not the
        // one seen here.
        activity.isCollect = result.data?.is_collect
        if (activity.isCollect == 1) {
            activity.tvCollect.setCompoundDrawablesWithIntrinsicBounds(
                null,
                activity.context?.getDrawable(R.drawable.collect_red),
                null,
                null
            )
        }
        activity.collectNum = result.data?.focusDataBean?.collect_num ?: 0
        activity.tvCollect.text = if (activity.collectNum > 0) {
            "收藏${activity.collectNum}"
        } else {
            "收藏"
        }
        activity.tvCollect.setOnClickListener { onCollectClick(activity, it) }
        tvShare.setOnClickListener { onShareClick(activity, it) }
    }

    override fun onHttpFail(e: Exception?) {
        // The page's own layout holds the spinner; its no-network page reloads.
        if (e is NetworkException) activity.commonLayout.showNoNet()
        else activity.commonLayout.showNoDataWithAction("加载失败")
        // The toast shows the exception's message, or the fallback text when there is no exception
        // or message.
        Toaster.show(e?.message ?: "加载失败")
    }
    companion object {
        @JvmStatic
        fun onShareClick(activity: CourseVideoDetailActivity, it: View) {
            // Share needs no login, unlike the other actions; the dialog gets a
            // CourseDetailActionListener for this activity.
            CommonDialogs.showShareVideoDialog(activity, 0, false, false, CourseDetailActionListener(activity))
        }
        @JvmStatic
        fun onLikeClick(activity: CourseVideoDetailActivity, isPrice: Ref.ObjectRef<Int?>, priceNum: Ref.IntRef, tvLike: TextView, it: View) {
            if (!UserSession.isLoggedIn()) {
                CommonDialogs.showLoginHintDialog(activity)
                return
            }

            // The branch follows the holder's value at click time, so after a successful like the
            // next click takes the unlike path.
            if (isPrice.element == 1) {
                CollectHelper.fetchNoPrice(activity.context, 2, activity.cou_id) {
                    cancelLike(isPrice, priceNum, tvLike, activity)
                }
            } else {
                CollectHelper.fetchPrice(activity.context, 2, activity.cou_id) {
                    Toaster.show("点赞成功")
                    isPrice.element = 1
                    // Incremented in place, so a count of 12 shows 13 and the captured holder
                    // keeps 13 for the next click.
                    priceNum.element ++
                    tvLike.text = "点赞${priceNum.element}"
                    tvLike.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        activity.context?.getDrawable(R.drawable.like_red),
                        null,
                        null
                    )
                }
            }
        }
        @JvmStatic
        fun onCollectClick(activity: CourseVideoDetailActivity, it: View) {
            if (!UserSession.isLoggedIn()) {
                CommonDialogs.showLoginHintDialog(activity)
                return
            }
            // Picks uncollect or collect from the activity's flag and passes the college and class
            // ids held on ClassDetailActivity.
            if (activity.isCollect == 1) {
                CollectHelper.uncollect(activity.context, 2, activity.cou_id, ClassDetailActivity.currentCollegeId, ClassDetailActivity.currentClassId) { cancelCollect(activity) }
            } else {
                CollectHelper.collect(activity.context, 2, activity.cou_id, ClassDetailActivity.currentCollegeId, ClassDetailActivity.currentClassId) { onCollectSuccess(activity) }
            }

        }
        @JvmStatic
        fun onCommentClick(activity: CourseVideoDetailActivity, showAction: TranslateAnimation, it: View) {
            if (!UserSession.isLoggedIn()) {
                CommonDialogs.showLoginHintDialog(activity)
                return
            }
            // The panel is animated in and made visible; nothing here hides it again.
            activity.binding.commentLayout.startAnimation(showAction)
            activity.binding.commentLayout.visibility = View.VISIBLE
        }
        @JvmStatic
        fun cancelLike(isPrice: Ref.ObjectRef<Int?>, priceNum: Ref.IntRef, tvLike: TextView, activity: CourseVideoDetailActivity) {
            Toaster.show("取消点赞成功")
            isPrice.element = 0
            priceNum.element --
            tvLike.text = if (priceNum.element > 0) {
                "点赞${priceNum.element}"
            } else {
                "点赞"
            }
            tvLike.setCompoundDrawablesWithIntrinsicBounds(
                null,
                activity.context?.getDrawable(R.drawable.like_grey),
                null,
                null
            )
        }
        @JvmStatic
        fun onCollectSuccess(activity: CourseVideoDetailActivity) {
            Toaster.show("收藏成功")
            activity.isCollect = 1
            activity.collectNum ++
            activity.tvCollect.text = "收藏${activity.collectNum}"
            activity.tvCollect.setCompoundDrawablesWithIntrinsicBounds(
                null,
                activity.context?.getDrawable(R.drawable.collect_red),
                null,
                null
            )
        }
        @JvmStatic
        fun cancelCollect(activity: CourseVideoDetailActivity) {
            Toaster.show("取消收藏成功")
            activity.isCollect = 0
            activity.collectNum --
            activity.tvCollect.text = if (activity.collectNum > 0) {
                "收藏${activity.collectNum}"
            } else {
                "收藏"
            }
            activity.tvCollect.setCompoundDrawablesWithIntrinsicBounds(
                null,
                activity.context?.getDrawable(R.drawable.collect_grey),
                null,
                null
            )
        }
}
}

/*
 * Routes several unrelated callbacks to one screen or helper object held in `target`, using the
 * integer `kind` to choose the behaviour. Item clicks and long clicks open detail, exam, homework
 * or questionnaire screens, or hand off to static handlers on the target activity. Photo
 * selection, collect or praise success, toolbar scrim changes, upload progress and player state
 * changes are forwarded the same way, and `build` supplies a Glide disk cache. Each branch casts
 * `target` to the type it expects, so the `kind`/`target` pair must match the callback the object
 * is registered for.
 */
package app.listener3

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.AvatarCropCallback
import app.callbacks.CourseListHttpListener
import app.collect.CollectHelper
import app.expert.ExpertFragment
import app.expert.ui.ExpertSearchFragment
import app.media.UploadListener
import app.player.MediaType
import app.player.PlayState
import adapter.CategoryTabAdapter
import app.course.classes.TaskListFragment
import app.listener2.RecyclerAdapter
import com.aliyun.player.IPlayer
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.business.api.school.ClassCourseApi
import com.business.bean.ExamineListBean
import com.business.bean.FocusDataBean
import com.business.bean.PlayRecordBean
import com.business.module.expert.activity.ExpertDetailActivity
import com.business.module.find.activity.ComplaintActivity
import com.business.module.find.activity.TeletextDetailActivity
import com.business.module.find.activity.VideoDetailActivity
import com.business.module.find.activity.VideoDetailActivityNew
import com.business.module.mine.activity.DynamicDetailActivity
import com.business.module.mine.activity.EditPersonalInfoActivity
import com.business.module.mine.activity.MineCollectActivity
import com.business.module.mine.activity.PersonActivity
import com.business.module.mine.widget.NestedViewPager
import com.business.module.mine.widget.XCollapsingToolbarLayout
import com.business.module.school.activity.ClassDetailActivity
import com.business.module.school.activity.CourseVideoDetailActivity
import com.business.module.school.activity.CourseVideoDetailHeadDataListener
import com.business.module.school.activity.EnrollActivity
import com.business.module.school.activity.ExamineActivity
import com.business.module.school.activity.ExamineResultActivity
import com.business.module.school.activity.ExamineType
import com.business.module.school.activity.ExerciseActivity
import com.business.module.school.activity.ExerciseDoHomeWorkActivity
import com.business.module.school.activity.HomeWorkDetailActivity
import com.business.module.school.activity.HomeWorkUnSubmitDetailActivity
import com.business.module.school.activity.ResultType
import com.business.module.school.activity.ScoreActivity
import com.business.module.school.activity.SelectedActivity
import com.business.module.school.activity.StartExamineActivity
import com.business.module.school.activity.StartHomeworkActivity
import com.business.module.school.activity.StartQuestionnaireActivity
import com.business.module.school.activity.SubmitDataActivity
import com.business.module.school.activity.SubmitReportPersonalActivity
import com.business.school.R
import com.business.utils.image.ImageCropActivity
import com.business.utils.image.ImageSelectActivity
import com.business.video.VideoPlayView
import com.hjq.http.EasyHttp
import com.hjq.toast.Toaster
import java.io.File
import java.io.Serializable

/**
 * `kind` picks the branch in the multi-way callbacks and `target` is cast to that branch's type; a
 * mismatched pair throws ClassCastException at the cast. onScrimsChanged, onProgress,
 * onStateChanged and build ignore `kind` and cast `target` directly.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any
) : DiskCache.Factory,
    RecyclerAdapter.OnItemClickListener,
    CategoryTabAdapter.OnNoticeActionListener,
    ImageSelectActivity.OnPhotoSelectListener,
    CollectHelper.SuccessListener,
    XCollapsingToolbarLayout.OnScrimsListener,
    OSSProgressCallback<PutObjectRequest>,
    IPlayer.OnStateChangedListener {

    /**
     * The returned Boolean is the handler's result; kind 2 always reports true after moving the
     * pager. Any kind other than 2, 13, 14 or 15 falls through to the SubmitDataActivity handler.
     */
    override fun onItemLongClick(recyclerView: RecyclerView?, position: Int): Boolean {
        return when (kind) {
            2 -> {
                // The long-clicked position is used as the page index of the expert detail pager,
                // so position 1 shows the second page.
                val activity = target as ExpertDetailActivity
                (activity.binding.pagerView as NestedViewPager).setCurrentItem(position)
                true
            }
            13 -> {
                ExerciseActivity.onTabClick(target as ExerciseActivity, recyclerView, position)
            }
            14 -> {
                ScoreActivity.onTabClick(target as ScoreActivity, recyclerView, position)
            }
            15 -> {
                SelectedActivity.onTabClick(target as SelectedActivity, recyclerView, position)
            }
            else -> {
                SubmitDataActivity.onItemLongClick(target as SubmitDataActivity, recyclerView, position)
            }
        }
    }

    /**
     * Kinds 1 and 3 open expert details, 6 switches course within a collection, 9 opens a
     * collected record, 17 delegates, and every other kind is treated as the task list fragment.
     */
    override fun onItemClick(recyclerView: RecyclerView, itemView: View?, position: Int) {
        when (kind) {
            1 -> {
                val fragment = target as ExpertFragment
                // 跳转到专家详情
                val intent = Intent(fragment.activity, ExpertDetailActivity::class.java)
                // The whole adapter item is sent under "info", so it must be Serializable; a null
                // item is sent as a null extra.
                intent.putExtra("info", fragment.expertAdapter.getItem(position) as Serializable?)
                fragment.startActivity(intent)
            }
            3 -> {
                val expertSearchFragment = target as ExpertSearchFragment
                val intent = Intent(
                    expertSearchFragment.requireActivity(),
                    ExpertDetailActivity::class.java
                )
                intent.putExtra("info", expertSearchFragment.adapter.getItem(position) as Serializable?)
                expertSearchFragment.startActivity(intent)
            }
            6 -> {
                val videoDetailActivity = target as VideoDetailActivityNew
                val intent: Intent
                val bean: FocusDataBean =
                    videoDetailActivity.previousAdapter.getItem(position) as FocusDataBean
                // Tapping the course already shown does nothing; any other course replaces this
                // screen.
                if (bean.cou_id != videoDetailActivity.couId) {
                    // Types 1 and 2 open the video screen and also pass cover and title; type 3
                    // opens the teletext screen without them; any other type returns before an
                    // intent exists, leaving the current screen open.
                    when (bean.cou_type) {
                        1, 2 -> {
                            intent = Intent(
                                videoDetailActivity,
                                VideoDetailActivity::class.java
                            )
                            // cou_id is asserted non-null here, so a bean without it throws
                            // NullPointerException.
                            intent.putExtra("cou_id", bean.cou_id!!.toInt())
                            intent.putExtra("class_uid", videoDetailActivity.classUid)
                            intent.putExtra("isCollection", true)
                            intent.putExtra("collection", videoDetailActivity.collectionListBean)
                            intent.putExtra("totalNum", videoDetailActivity.totalNum)
                            intent.putExtra("cover_url", videoDetailActivity.coverUrl)
                            intent.putExtra("cou_title", videoDetailActivity.couTitle)
                        }
                        3 -> {
                            intent = Intent(
                                videoDetailActivity,
                                TeletextDetailActivity::class.java
                            )
                            intent.putExtra("cou_id", bean.cou_id!!.toInt())
                            intent.putExtra("class_uid", videoDetailActivity.classUid)
                            intent.putExtra("isCollection", true)
                            intent.putExtra("collection", videoDetailActivity.collectionListBean)
                            intent.putExtra("totalNum", videoDetailActivity.totalNum)
                        }
                        else -> return
                    }
                    videoDetailActivity.startActivity(intent)
                    // Finishing after the start keeps the previous course screen off the back
                    // stack.
                    videoDetailActivity.finish()
                }
            }
            9 -> {
                // 收藏列表
                val activity = target as MineCollectActivity
                // Taps are ignored while editMode is true.
                if (!activity.editMode) {
                    val adapter = activity.adapter
                    val bean = adapter.getItem(position) as PlayRecordBean.RecordDetailBean
                    // Records with cou_status 5 or is_grounding 2 skip the course screens and open
                    // the PersonActivity for the record's uid instead.
                    if (bean.cou_status != 5 && bean.is_grounding != 2) {
                        // Records whose model_type is not 1 first request the class course list;
                        // the listener receives the item id, cover, course type and class id to
                        // handle the response.
                        if (bean.model_type != 1) {
                            // 进入班级课程前先记录当前班级与学院
                            ClassDetailActivity.currentClassId = bean.class_id ?: 0
                            ClassDetailActivity.currentCollegeId = bean.col_id ?: 0
                            val classId = bean.class_id ?: 0
                            val collegeId = bean.col_id ?: 0
                            val itemId = bean.item_id ?: 0
                            val couType = bean.cou_type ?: 0
                            val coverUrl = bean.cou_cover_url ?: ""
                            EasyHttp.post(activity)
                                .api(ClassCourseApi().setClass_id(classId).setCol_id(collegeId))
                                .request(CourseListHttpListener(activity, itemId, coverUrl, couType, classId))
                            return
                        }
                        // Only cou_type 3 opens the teletext screen; any other value, null
                        // included, opens the video screen.
                        val detailIntent = if (bean.cou_type != 3) {
                            Intent(activity, VideoDetailActivity::class.java)
                        } else {
                            Intent(activity, TeletextDetailActivity::class.java)
                        }
                        detailIntent.putExtra(
                            "cou_id",
                            (adapter.getItem(position) as PlayRecordBean.RecordDetailBean).item_id.toInt()
                        )
                        detailIntent.putExtra(
                            "class_uid",
                            (adapter.getItem(position) as PlayRecordBean.RecordDetailBean).uid ?: 0
                        )
                        activity.startActivity(detailIntent)
                        return
                    }
                    val intent = Intent(activity, PersonActivity::class.java)
                    intent.putExtra("uid", bean.uid.toInt())
                    activity.startActivity(intent)
                }
            }
            17 -> {
                SubmitReportPersonalActivity.onItemClick(target as SubmitReportPersonalActivity, recyclerView, itemView, position)
            }
            else -> {
                // 任务列表
                val fragment = target as TaskListFragment
                // classInfo may be null, in which case the class and model ids written below
                // default to 0.
                val classInfo = fragment.classInfo
                val adapter = fragment.adapter
                if (adapter != null) {
                    val info = adapter.getItem(position) as ExamineListBean.ExamineInfo
                    // The clicked item is changed in place, so the adapter's own object carries
                    // these ids into the launched screen.
                    info.setClass_id(classInfo?.class_id ?: 0)
                    info.setModel_id(classInfo?.col_id ?: 0)
                    // Each type branch either launches a screen and returns, returns silently, or
                    // yields a message that is toasted at the end. Example: type 0 with is_submit
                    // 0 and isExpire true starts nothing and yields the deadline-passed message.
                    val message: String = when (fragment.type) {
                        0 -> {
                            // For types 0 and 2 is_submit must hold a Number, while type 3 casts
                            // it to Boolean; a value of the other kind throws ClassCastException.
                            if ((info.is_submit as Number).toInt() != 0) {
                                HomeWorkDetailActivity.actionStart(fragment.activity, info, false, true)
                                return
                            }
                            if (!info.isExpire) {
                                StartHomeworkActivity.actionStart(fragment.activity, info)
                                return
                            }
                            "已超过截止时间，不能参与"
                        }
                        1 -> {
                            // Only exam statuses 1 and 2 can start an exam; statuses 3 and 4 open
                            // the result screen when classInfo is present, and any other status
                            // returns silently.
                            if (info.exam_status != 1 && info.exam_status != 2) {
                                if (info.exam_status == 3 || info.exam_status == 4) {
                                    if (classInfo != null) {
                                        ExamineResultActivity.actionStart(
                                            fragment.activity, info, ResultType.TYPE_EXAMINE, classInfo
                                        )
                                    }
                                }
                                return
                            }
                            // A null start_type is treated as empty, so it counts as not ended and
                            // the exam starts, with a null record id sent as 0.
                            if ((info.start_type ?: "") != "已结束") {
                                StartExamineActivity.actionStart(
                                    fragment.activity, info, classInfo, ExamineType.TYPE_EXAMINE,
                                    info.exam_user_record_id ?: 0
                                )
                                return
                            }
                            "已超过截止时间，不能参与"
                        }
                        2 -> {
                            if ((info.is_submit as Number).toInt() != 0) {
                                HomeWorkDetailActivity.actionStart(fragment.activity, info, true, true)
                                return
                            }
                            if (!info.isExpire) {
                                ExerciseDoHomeWorkActivity.actionStart(
                                    fragment.activity, info, true, false,
                                    fragment.requireActivity().localClassName
                                )
                                return
                            }
                            "已超过截止时间，不能参与"
                        }
                        3 -> {
                            // Type 3 toasts the "already submitted" message when is_submit is
                            // true, otherwise starts the questionnaire unless expired.
                            if (!(info.is_submit as Boolean)) {
                                if (!info.isExpire) {
                                    StartQuestionnaireActivity.actionStart(fragment.activity, info)
                                    return
                                }
                                "已超过截止时间，不能参与"
                            } else {
                                "您已提交"
                            }
                        }
                        4 -> {
                            // Type 4 replaces any existing submit_array with a fresh one that
                            // carries only the exam record id before opening the detail.
                            info.setSubmit_array(ExamineListBean.ExamineInfo.SubmitInfo())
                            info.submit_array.setExam_user_record_id(info.exam_user_record_id)
                            HomeWorkDetailActivity.actionStart(fragment.activity, info, false, false)
                            return
                        }
                        5 -> {
                            HomeWorkUnSubmitDetailActivity.actionStart(fragment.activity, info)
                            return
                        }
                        // Types 7 and 15 test exam_status in order: 3 opens the teacher exam view,
                        // 4 the result without misses, 1 or 2 start the exam unless ended, in
                        // which case the result with misses opens; any other status returns.
                        7, 15 -> {
                            if (info.exam_status == 3) {
                                ExamineActivity.actionStart(
                                    fragment.activity, info, fragment.classInfo, ExamineType.TYPE_TEACHER,
                                    info.exam_user_record_id
                                )
                                return
                            }
                            if (info.exam_status == 4) {
                                if (classInfo == null) {
                                    return
                                }
                                ExamineResultActivity.actionStart(
                                    fragment.activity, info, ResultType.TYPE_SUBMIT_DATA_UNMISS, classInfo
                                )
                                return
                            }
                            if (info.exam_status != 1 && info.exam_status != 2) {
                                return
                            }
                            // A null start_type also differs from the ended marker, so it starts
                            // the exam.
                            if (info.start_type != "已结束") {
                                StartExamineActivity.actionStart(
                                    fragment.activity, info, classInfo, ExamineType.TYPE_TEACHER, 0
                                )
                                return
                            }
                            if (classInfo == null) {
                                return
                            }
                            ExamineResultActivity.actionStart(
                                fragment.activity, info, ResultType.TYPE_SUBMIT_DATA_MISS, classInfo
                            )
                            return
                        }
                        else -> return
                    }
                    // Reached only when a branch produced a message instead of returning.
                    Toaster.show(message)
                }
            }
        }
    }

    override fun build(): DiskCache {
        // `target` must be the cache directory as a File; the cache is capped at 524288000 bytes,
        // which is 500 × 1024 × 1024.
        return DiskLruCacheWrapper.create(target as File, 524288000L)
    }

    override fun onSelected(data: ArrayList<String>) {
        when (kind) {
            4 -> {
                // 投诉页面
                val activity = target as ComplaintActivity
                val imageList = activity.imageList
                // New paths go in before the last element, so that element stays last: for [a, b,
                // X] the index is 2 and the result is [a, b, new…, X]. An empty list gives index
                // -1 and throws IndexOutOfBoundsException.
                imageList.addAll(imageList.size - 1, data)
                activity.imageAdapter?.setData(imageList)
            }
            8 -> {
                // 修改个人资料
                val activity = target as EditPersonalInfoActivity
                // Only the first selected path is cropped; empty data throws
                // IndexOutOfBoundsException.
                val path = data[0]
                ImageCropActivity.start(activity, File(path), 750, AvatarCropCallback(activity))
            }
            else -> {
                EnrollActivity.onSelected(target as EnrollActivity, data)
            }
        }
    }

    /**
     * When the scrim shows, the back icon switches to the login_back drawable and the title bar
     * appears; when it hides, the white back icon returns and the title bar is removed from
     * layout.
     */
    override fun onScrimsChanged(shown: Boolean) {
        if (shown) {
            (target as PersonActivity).binding.ivBack.setImageResource(R.drawable.login_back)
            (target as PersonActivity).binding.titleBar.visibility = View.VISIBLE
        } else {
            (target as PersonActivity).binding.ivBack.setImageResource(R.drawable.back_white)
            (target as PersonActivity).binding.titleBar.visibility = View.GONE
        }
    }

    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
        (target as UploadListener).onProgress(currentSize, totalSize)
    }

    /**
     * Player states map as 3 to PLAYING, 1 or 2 to LOADING, 4, 5 or 6 to PAUSE, and anything else
     * to IDLE, always reported as VIDEO; nothing happens when playListener is null.
     */
    override fun onStateChanged(state: Int) {
        (target as VideoPlayView).playListener?.onStatusChange(
            when (state) {
                3 -> PlayState.PLAYING
                1, 2 -> PlayState.LOADING
                4, 5, 6 -> PlayState.PAUSE
                else -> PlayState.IDLE
            }, MediaType.VIDEO
        )
    }

    override fun onSuccess() {
        when (kind) {
            5 -> {
                // 收藏成功
                val activity = target as VideoDetailActivity
                Toaster.show("收藏成功")
                // The collected flag and count are updated locally without a new request; a count
                // of 4 becomes 5 and the label reads "收藏5".
                activity.isCollect = 1
                activity.collectCount++
                activity.tvCollect.text = "收藏" + activity.collectCount
                val context = activity.context
                // When context is null the drawable is null, which removes the top icon instead of
                // showing the red one.
                activity.tvCollect.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    context?.getDrawable(R.drawable.collect_red),
                    null,
                    null
                )
            }
            7 -> {
                // 点赞成功
                val activity = target as DynamicDetailActivity
                activity.isPraised = true
                val count = activity.praiseCount + 1
                activity.praiseCount = count
                // The label shows the count only when it is positive, so a stored count of -1
                // becomes 0 and leaves the text empty.
                if (count > 0) {
                    activity.binding.tvPraise.text = count.toString()
                } else {
                    activity.binding.tvPraise.text = ""
                }
                val context = activity.context
                val drawable = context?.getDrawable(R.drawable.prise_red)
                // The red praise icon goes on the right side of the text, and the text colour is
                // set to match.
                activity.binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                activity.binding.tvPraise.setTextColor(Color.parseColor("#A22030"))
                Toaster.show("点赞成功")
            }
            else -> {
                // Every other kind is handled as collect success on the course video detail
                // screen.
                CourseVideoDetailHeadDataListener.onCollectSuccess(target as CourseVideoDetailActivity)
            }
        }
    }
}

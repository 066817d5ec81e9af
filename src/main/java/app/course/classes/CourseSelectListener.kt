/*
 * Handles the reply to the class course request sent when a course in the Q&A list is tapped, and
 * opens a viewer for that course. It builds a stage, item and course tree from the returned
 * stages. Each stage's start and end times decide whether it is expanded and whether it has
 * started, and these values and the stage's pay fields are copied onto every course under it. The
 * tapped course is marked as selected. The tree and the class cover go into a ClassCourseBean,
 * which is handed to a video, texture or PDF activity chosen by the tapped course's cou_type. A
 * failure only shows a toast.
 */
package app.course.classes

import com.business.base.net.HttpData
import com.business.bean.ClassBean
import com.business.bean.ClassCourseBean
import com.business.bean.ClassStageBean
import com.business.module.school.activity.CourseTextureActivity
import com.business.module.school.activity.CourseVideoDetailActivity
import com.business.module.school.activity.PdfReadActivity
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import java.text.SimpleDateFormat

/**
 * Holds the tapped course, its class, and the fragment whose activity starts the viewer, so each
 * tap gets its own instance.
 */
class CourseSelectListener(
    classInfo: ClassBean.ClassInfo,
    courseBean: ClassStageBean.ItemBean.CourseInfoBean,
    owner: QAListFragment
) : OnHttpListener<HttpData<List<ClassStageBean>>?> {
    private val courseBean: ClassStageBean.ItemBean.CourseInfoBean
    private val classInfo: ClassBean.ClassInfo
    private val owner: QAListFragment

    init {
        this.classInfo = classInfo
        this.courseBean = courseBean
        this.owner = owner
    }

    @Override
    override fun onHttpSuccess(data: HttpData<List<ClassStageBean>>?) {
        // A null reply gives an empty list, so the bean passed on never holds a null list.
        var list: List<ClassStageBean>? = data?.getData()
        // Starts from the tapped course's own now_time, and is replaced below by the now_time of
        // the matching course in the reply when that one is non-null.
        var nowTime = courseBean.getNow_time()
        if (list == null) {
            list = ArrayList()
        }
        if (data != null && data.getData() != null) {
            for (stageBean in data.getData()) {
                val stage: Int = stageBean.getStage_type()
                val startTime = stageBean.getStart_time()
                val endTime = stageBean.getEnd_time()
                var isSelected = false
                // Only a stage of type 1 whose window contains the current time is expanded. For
                // example, with start 09:00, end 11:00 and now 10:00, startDiff is negative and
                // endDiff is positive, so the stage is expanded. A stage missing either time is
                // always expanded. A parse failure leaves its diff at 0, which passes its test.
                isSelected = if (startTime != null && endTime != null) {
                    var startDiff: Long = 0
                    var endDiff: Long = 0
                    try {
                        // Each parse uses a new formatter in the device's default time zone, and
                        // times must match yyyy-MM-dd HH:mm:ss.
                        val startTimeLong = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime)
                            .getTime()
                        startDiff = startTimeLong - System.currentTimeMillis()
                        val endTimeLong = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime)
                            .getTime()
                        endDiff = endTimeLong - System.currentTimeMillis()
                    } catch (ignored: Exception) {
                    }
                    stage == 1 && startDiff <= 0 && endDiff >= 0
                } else {
                    true
                }
                stageBean.setExpanded(isSelected)
                // The stage has started only if its start lies strictly before now, and a missing
                // start counts as started. A failed parse leaves startDiff at 0, and 0 < 0 makes
                // it not started.
                var startDiff: Long = 0
                stageBean.setClassStart(
                    if (startTime != null) {
                        try {
                            val startTimeLong =
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime).getTime()
                            startDiff = startTimeLong - System.currentTimeMillis()
                        } catch (ignored: Exception) {
                        }
                        startDiff < 0
                    } else {
                        true
                    }
                )
                // Links items under the stage and courses under items, and gives every item the
                // stage's expanded state.
                if (stageBean.getCourse() != null) {
                    for (item in stageBean.getCourse()) {
                        item.setExpanded(isSelected)
                        stageBean.addChildNode(item)
                        if (item.getCourse() != null) {
                            for (info in item.getCourse()) {
                                // Matching is by cou_id, so exactly the courses sharing the tapped
                                // id are selected.
                                if (info.getCou_id() == courseBean.getCou_id()) {
                                    nowTime = info.getNow_time() ?: nowTime
                                }
                                info.setSelected(info.getCou_id() == courseBean.getCou_id())
                                // Pay fields and the started flag are copied down from the stage,
                                // so each course leaf carries them for the viewer.
                                info.setIs_pay(stageBean.getIs_pay())
                                info.setIs_open_pay(stageBean.getIs_open_pay())
                                info.setPay_model(stageBean.getPay_model())
                                info.setClassStart(stageBean.getClassStart())
                                item.addChildNode(info)
                            }
                        }
                    }
                }
            }
        }
        val courseResBean = ClassCourseBean()
        courseResBean.setList(list)
        // A null cover becomes an empty string.
        courseResBean.setClassImg(classInfo.class_cover?.toString() ?: "")

        // Types 1 and 2 pass the id and nowTime, with a null nowTime sent as 0. Types 3 and 5 pass
        // the whole tapped bean. Any other type opens nothing.
        if (courseBean.getCou_type() == 1 || courseBean.getCou_type() == 2) {
            CourseVideoDetailActivity.actionStart(
                owner.requireActivity(),
                courseResBean,
                courseBean.getCou_id(),
                nowTime ?: 0,
                classInfo.class_name
            )
        } else if (courseBean.getCou_type() == 3) {
            CourseTextureActivity.actionStart(
                owner.requireActivity(),
                courseBean,
                courseResBean,
                classInfo.class_name
            )
        } else if (courseBean.getCou_type() == 5) {
            PdfReadActivity.actionStart(
                owner.requireActivity(),
                courseBean,
                courseResBean,
                classInfo.class_name
            )
        }
    }

    @Override
    override fun onHttpFail(e: Exception?) {
        // No page is opened on failure, and the toast shows the exception message, which may be
        // null.
        Toaster.show(e?.message)
    }
}

/*
 * Shows a course outline as a collapsible list that rebuilds whenever the view model emits new
 * data. initView wraps the root in a CommonLayout that starts in its loading state and attaches a
 * CourseOutlineAdapter to the list. initData collects resetSignalFlow, and CourseListCollector
 * turns each emitted list into a tree of groups, chapters and sections, then either shows the
 * content or an empty-state message. The collector reaches the fragment's commonLayout and
 * adapter, which initView assigns.
 */
package app.eclass

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.account.viewmodel.EClassViewModel
import app.databinding.FragmentEclassOutlineBinding
import app.media.ViewModelUtils
import app.outline.CourseOutlineAdapter
import app.playback.widget.ErrorPageCallback
import com.business.base.BaseMvvmFragment
import com.business.network.bean.CollegeDisplayCourseBean
import com.business.widget.CommonLayout
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EClassOutlineFragment : BaseMvvmFragment<FragmentEclassOutlineBinding>() {

    private val viewModel: EClassViewModel = ViewModelUtils.getViewModel()
    @JvmField
    var adapter: CourseOutlineAdapter? = null


    override fun onVisible() {}
    override fun onInVisible() {}

    override fun inflateBinding(): FragmentEclassOutlineBinding = FragmentEclassOutlineBinding.inflate(layoutInflater)

    override fun initView() {
        (binding as FragmentEclassOutlineBinding?)?.run {
            commonLayout = CommonLayout.wrap(root, CommonLayoutCallback())
            commonLayout?.showLoading()
            adapter = CourseOutlineAdapter()
            courseList.layoutManager = object : LinearLayoutManager(requireContext()) {
                // Lays out a large extra area past the end so rows further down are prepared ahead
                // of time.
                override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
                    // Index 0 is extra space before the start and index 1 after the end, so only
                    // the trailing side is pre-laid out.
                    extraLayoutSpace[0] = 0
                    extraLayoutSpace[1] = 20000
                }
            }
            courseList.adapter = adapter
            adapter?.listener = VideoItemClickListener(this@EClassOutlineFragment)
        }
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collection stops when the fragment's view is
            // destroyed.
            launch { viewModel.resetSignalFlow.collect(CourseListCollector(this@EClassOutlineFragment)) }
        }
    }


    /** 课程目录加载事件监听 */
    private class CourseListCollector(private val fragment: EClassOutlineFragment) : FlowCollector<List<CollegeDisplayCourseBean>> {
        /**
         * An empty list switches to the empty-state message and leaves the adapter untouched.
         */
        override suspend fun emit(value: List<CollegeDisplayCourseBean>) {
            if (value.isEmpty()) {
                fragment.commonLayout?.showNoDataWithAction("这里空空如也～")
                return
            }
            // Only the group at index 0 starts expanded, along with its chapters and sections. For
            // example, with three groups, group 0 and everything under it open, while groups 1 and
            // 2 stay collapsed.
            value.forEachIndexed { index, displayCourse ->
                if (displayCourse.course.isNullOrEmpty()) {
                    displayCourse.isExpanded = false
                    return@forEachIndexed
                }
                displayCourse.isExpanded = index == 0
                displayCourse.course?.forEach { chapterCourse ->
                    if (chapterCourse.course.isNullOrEmpty()) {
                        chapterCourse.isExpanded = false
                    } else {
                        chapterCourse.isExpanded = index == 0
                        chapterCourse.course?.forEach { section ->
                            section.isExpanded = index == 0
                            chapterCourse.addChildNode(section)
                        }
                    }
                    displayCourse.addChildNode(chapterCourse)
                }
            }
            fragment.commonLayout?.showContent()
            fragment.adapter?.setList(value)
        }
    }


    /**
     * Every action is empty, so the error page's buttons do nothing in this fragment.
     */
    private class CommonLayoutCallback : ErrorPageCallback{
        override fun customAction() {

        }

        override fun toLogin() {

        }

        override fun toConnectNet() {

        }

        override fun toRetry() {
        }

    }




}

package app.account.viewmodel

import androidx.lifecycle.ViewModel
import com.business.bean.RecommendDetailBean
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The view model of SimpleVideoPlayActivity: CourseDetailFetcher publishes the course detail here.
 */
class VideoPlayViewModel : ViewModel() {

    internal val collegeDetail = MutableSharedFlow<RecommendDetailBean>(replay = 1)
    val collegeDetailFlow = collegeDetail
}

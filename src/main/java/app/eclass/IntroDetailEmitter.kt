/*
 * Turns each school detail emitted to the introduction fragment into UI state, rendering
 * col_describe as HTML when present.
 */
package app.eclass

import app.databinding.IntroBinding
import app.html.HtmlContentLoader
import util.StringUtils
import com.business.bean.SchoolBean
import kotlinx.coroutines.flow.FlowCollector

internal class IntroDetailEmitter(
    private val fragment: EClassIntroductionFragment
) : FlowCollector<SchoolBean.SchoolDetailBean?> {

    override suspend fun emit(value: SchoolBean.SchoolDetailBean?) {
        // A null emission is ignored, so the loading state stays visible.
        value ?: return
        // Set before the emptiness check, so schoolDetail is filled even when the description is
        // empty.
        fragment.schoolDetail = value
        if (StringUtils.isEmpty(value.col_describe)) {
            fragment.commonLayout?.showNoDataWithAction("这里空空如也～")
        } else {
            fragment.commonLayout?.showContent()
            (fragment.binding as IntroBinding?)?.apply {
                HtmlContentLoader.loadContent(value.col_describe, webView, false, null)
            }
        }
    }
}

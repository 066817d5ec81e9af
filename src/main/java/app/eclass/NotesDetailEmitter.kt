/*
 * Renders each school detail emitted to the notes fragment. Null values are skipped, and an empty
 * needing_attention shows the empty-state message.
 */
package app.eclass

import app.databinding.WebBinding
import app.html.HtmlContentLoader
import util.StringUtils
import com.business.bean.SchoolBean
import kotlinx.coroutines.flow.FlowCollector

internal class NotesDetailEmitter(
    private val fragment: EClassNotesFragment
) : FlowCollector<SchoolBean.SchoolDetailBean?> {

    override suspend fun emit(value: SchoolBean.SchoolDetailBean?) {
        value ?: return
        if (StringUtils.isEmpty(value.needing_attention)) {
            fragment.commonLayout?.showNoDataWithAction("这里空空如也～")
        } else {
            fragment.commonLayout?.showContent()
            (fragment.binding as WebBinding?)?.apply {
                // Unlike the introduction loader, this passes an ImageDetailOpener built from the
                // fragment as the last argument.
                HtmlContentLoader.loadContent(value.needing_attention, webView, false, ImageDetailOpener(fragment))
            }
        }
    }
}

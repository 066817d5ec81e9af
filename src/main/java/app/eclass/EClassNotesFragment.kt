/*
 * Shows the school detail's notes text in a web view, the same way the introduction screen shows
 * its text. The layout shows loading first, then NotesDetailEmitter replaces it with the HTML or
 * an empty-state message. Unlike the introduction screen, no detail is kept on the fragment.
 */
package app.eclass

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.account.viewmodel.EClassViewModel
import app.databinding.WebBinding
import app.media.ViewModelUtils
import com.business.base.BaseMvvmFragment
import com.business.widget.CommonLayout
import kotlinx.coroutines.launch

class EClassNotesFragment : BaseMvvmFragment<WebBinding>() {

    private val viewModel = ViewModelUtils.getViewModel<EClassViewModel>()

    override fun inflateBinding(): WebBinding = WebBinding.inflate(layoutInflater)

    override fun initView() {
        (binding as WebBinding?)?.apply {
            commonLayout = CommonLayout.wrap(rootLayout, NotesLayoutListener())
            commonLayout?.showLoading()
        }
    }

    override fun initData() {
        // Collection is cancelled along with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.collegeDetailFlow.collect(NotesDetailEmitter(this@EClassNotesFragment))
            }
        }
    }

    override fun onInVisible() {
    }

    override fun onVisible() {
    }
}

/*
 * Shows a school's description as HTML. initView wraps the root in a loading layout, and initData
 * collects the view model's detail flow into IntroDetailEmitter. That emitter stores each non-null
 * detail in schoolDetail and replaces the loading state with the content or an empty-state
 * message.
 */
package app.eclass

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.account.viewmodel.EClassViewModel
import app.databinding.IntroBinding
import app.media.ViewModelUtils
import com.business.base.BaseMvvmFragment
import com.business.bean.SchoolBean
import com.business.widget.CommonLayout
import kotlinx.coroutines.launch

class EClassIntroductionFragment : BaseMvvmFragment<IntroBinding>() {

    private val viewModel = ViewModelUtils.getViewModel<EClassViewModel>()
    @JvmField
    var schoolDetail: SchoolBean.SchoolDetailBean? = null

    override fun inflateBinding(): IntroBinding = IntroBinding.inflate(layoutInflater)

    override fun initView() {
        (binding as IntroBinding?)?.apply {
            commonLayout = CommonLayout.wrap(root, IntroLayoutListener())
            commonLayout?.showLoading()
            llConsult.setOnClickListener(CallPhoneAction(this@EClassIntroductionFragment))
        }
    }

    override fun initData() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.collegeDetailFlow.collect(IntroDetailEmitter(this@EClassIntroductionFragment))
            }
        }
    }

    override fun onInVisible() {
    }

    override fun onVisible() {
    }
}

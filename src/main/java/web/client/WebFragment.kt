package web.client

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.features.observe.BaseViewModel
import app.injection2.BaseFragment
import repository.SettingsStore

/**
 * Base for screens that show a web page: holds the page's binding, hands the view model on from
 * obtainViewModel, and shows the loading layout while a page loads.
 */
abstract class WebFragment : BaseFragment<BaseViewModel>() {

    lateinit var session: SettingsStore

    var binding: ViewBinding? = null

    abstract val layoutId: Int

    /** True when the screen keeps the back press for itself. */
    open val isBackHandled: Boolean
        get() = false

    open fun obtainViewModel(): BaseViewModel? = null

    override fun createViewModel(): BaseViewModel? = obtainViewModel()

    /** withLoading wraps the page in a loading layout, shown until the first page finishes. */
    protected fun <VB : ViewBinding> inflateBinding(
        container: ViewGroup?,
        provider: (LayoutInflater, ViewGroup?, Boolean) -> VB,
        withLoading: Boolean = false
    ): View {
        val inflater = layoutInflater
        binding = provider(inflater, container, false)
        return wrapWithLoading(inflater.context, binding!!.root, 0, withLoading)
    }

    fun onPageLoadStarted() {
        hideLoading()
    }

    fun onPageLoadFinished() {
        hideLoadingLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/*
 * Turns each Resource update into changes on a bundles list's LoadingLayout and hands success data
 * to the listener. onChanged drops null updates and passes the rest to on, which branches on the
 * resource state. The fragment is used only to read the retry label for a failure.
 */
package app.features.observe

import androidx.lifecycle.Observer
import app.alfa.lambdas.FragmentCallback
import app.state.Resource
import app.state.ResourceStatus as State
import com.selnenia.alfa.R
import com.selnenia.alfa.features.plans.BundlesListFragment
import com.selnenia.alfa.ui.blocks.LoadingLayout

class  BundlesLoadingObserver(
    private val loadingLayout: LoadingLayout?,
    private val fragment: BundlesListFragment,
    private val listener: FragmentCallback,
) : Observer<Resource<*>?> {

    override fun onChanged(resource: Resource<*>?) {
        resource?.let { on(it, loadingLayout, fragment, listener) }
    }

    /**
     * States other than LOADING, SUCCESS and ERROR reach the empty else branch and change nothing.
     */
    private fun on(resource: Resource<*>, loadingLayout: LoadingLayout?, fragment: BundlesListFragment, callback: (data: Any?) -> Any?) = when (resource.state) {
        State.LOADING -> {
            loadingLayout?.apply {
                hideLoading()
                loadingView.setDisplayPrimary(true)
            }
        }
        State.SUCCESS -> {
            // The listener runs before showLoading, and only when data is non-null; a success with
            // null data only updates the layout.
            resource.data?.let { callback(it) }
            loadingLayout?.showLoading()
        }
        State.ERROR -> {
            // With no layout, a failure does nothing. A null message shows as an empty one.
            loadingLayout?.let { layout ->
                val snippetText = resource.message.orEmpty()
                snippetText
                    .takeIf { resource.retry == null }
                    ?.let { layout.showLoading(snippetText) }
                    ?: run {
                        layout.showLoadingWithAction(snippetText, fragment.getString(R.string.retry), resource.retry!!)
                    }
            }
        }
        else -> { }
    }
}

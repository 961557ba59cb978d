/*
 * Maps Resource updates onto an optional LoadingLayout, passing success data to the callback and
 * using the fragment only for the retry label. A null layout makes the LOADING and ERROR branches
 * no-ops, while success data still reaches the callback.
 */
package app.features.observe

import androidx.lifecycle.Observer
import app.injection2.BaseFragment
import app.state.Resource
import app.state.ResourceStatus as State
import com.selnenia.alfa.R
import com.selnenia.alfa.ui.blocks.LoadingLayout

class LoadingLayoutObserver(
    private val loadingLayout: LoadingLayout?,
    private val fragment: BaseFragment<*>,
    private val callback: (Any?) -> Any?,
) : Observer<Resource<*>?> {

    override fun onChanged(resource: Resource<*>?) {
        resource?.let { on(it, loadingLayout, fragment, callback) }
    }

    private fun on(resource: Resource<*>, loadingLayout: LoadingLayout?, fragment: BaseFragment<*>, callback: (data: Any?) -> Any?) = when (resource.state) {
        State.LOADING -> {
            loadingLayout?.apply {
                hideLoading()
                loadingView.setDisplayPrimary(true)
            }
        }
        State.SUCCESS -> {
            // The layout is updated before the callback runs, the reverse of the order in the
            // bundles observer.
            loadingLayout?.showLoading()
            resource.data?.let { callback(it) }
        }
        State.ERROR -> {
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

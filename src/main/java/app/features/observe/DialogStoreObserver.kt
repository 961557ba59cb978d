/*
 * Drives a blocking progress dialog from Resource updates, then either passes success data to the
 * callback or shows a failure alert. The dialog is stored in fragment.progressDialog, so LOADING
 * replaces it and SUCCESS or ERROR dismiss whatever is stored there. A top-level extension builds
 * the navigation step that opens a store's details.
 */
package app.features.observe

import android.app.ProgressDialog
import androidx.lifecycle.Observer
import app.base.BaseBindingFragment
import app.telnorex.StoresListFragment
import app.telnorex.ToStoreDetailsAction
import app.state.Resource
import app.state.ResourceStatus as State
import androidx.navigation.NavController
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.Store

class DialogStoreObserver(
    private val fragment: BaseBindingFragment<*>,
    private val callback: (Any?) -> Any?,
) : Observer<Resource<*>?> {

    override fun onChanged(resource: Resource<*>?) {
        resource?.let { on(it, fragment, callback) }
    }

    fun on(resource: Resource<*>, fragment: BaseBindingFragment<*>, callback: (data: Any?) -> Any?) = when (resource.state) {
        State.LOADING -> {
            val msgText = fragment.getString(R.string.loading_text)
            // An open dialog is dismissed before a new one is made, so repeated LOADING updates do
            // not stack dialogs; without an activity nothing new is shown and the old reference
            // stays.
            fragment.progressDialog?.takeIf { it.isShowing }
                ?.let { fragment.progressDialog?.dismiss() }
            fragment.activity?.apply {
                ProgressDialog(this).apply {
                    setMessage(msgText)
                    setCancelable(false)
                    show()
                }.also { fragment.progressDialog = it }
            }
        }
        State.SUCCESS -> {
            fragment.progressDialog?.dismiss()
            resource.data?.let { callback(it) }
        }
        State.ERROR -> {
            fragment.progressDialog?.dismiss()
            // A failure without a message shows an empty one.
            val snippetText = resource.message.orEmpty()
            // With no retry, takeIf keeps the text and a plain alert is shown; with a retry it
            // yields null, so the elvis branch shows a confirm dialog whose retry button runs
            // resource.retry.
            snippetText
                .takeIf { resource.retry == null }
                ?.let { fragment.showAlert(snippetText) }
                ?: run {
                    fragment.showConfirmDialog(snippetText, fragment.getString(R.string.retry), resource.retry!!)
                }
        }
        else -> { }
    }
}

// Opens the store details, passing the last known location when there is one.
internal fun StoresListFragment.storeDetailsNavigation(store: Store): NavController.() -> Unit = {
    val location = lifecycleHelper?.lastLocation
    navigate(ToStoreDetailsAction(store, location))
}

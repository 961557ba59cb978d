package app.features.observe

import androidx.lifecycle.LiveData
import app.injection2.BaseFragment
import app.state.Resource
import com.google.android.material.snackbar.Snackbar

/**
 * What a screen asks for one resource: the loading view shown or hidden, a message shown as a
 * snackbar (none when null) and the step that runs next.
 */
class UiStateRenderer {
    var loading: Boolean = false
    var snack: String? = null
    var next: (() -> Unit)? = null
}

/** Observes the resources with the view's lifecycle and applies what render sets for each. */
fun <T> BaseFragment<*>.renderUiState(liveData: LiveData<Resource<T>>?, render: UiStateRenderer.(Resource<T>) -> Unit) {
    liveData?.observe(viewLifecycleOwner) { resource ->
        if (resource == null) return@observe
        val state = UiStateRenderer().apply { render(resource) }
        // As LoadingLayoutObserver drives the layout: hideLoading covers the content while loading, showLoading shows it.
        if (state.loading) hideLoading() else showLoading()
        state.snack?.let { message ->
            view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
        }
        state.next?.invoke()
    }
}

/*
 * Attaches LiveData observers to lifecycle owners and fragments; each helper does nothing when the
 * LiveData is null. The fragment helpers subscribe on viewLifecycleOwner, so they stop with the
 * fragment's view. State handling goes to an observer class, or for observeResource to an inline
 * when over the resource state that drives the progress and error dialogs.
 */
package app.features.observe

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.alfa.bindings.MultiActionLambda
import app.base.BaseBindingFragment
import app.injection2.BaseFragment
import app.listeners.ResultDispatcher
import app.state.Resource
import app.state.SingleLiveEvent
import app.state.ResourceStatus as State
import com.selnenia.alfa.R
import com.selnenia.alfa.ui.blocks.LoadingLayout

fun <T> LifecycleOwner.observeEvent(liveData: LiveData<T>?, action: (Any?) -> Any?) {
    liveData?.observe(this) {
        action(it)
    }
}

/**
 * The body is wrapped once, and that same MultiActionLambda instance is invoked for every emitted
 * value.
 */
fun <T> LifecycleOwner.observeEventWithBody(liveData: LiveData<T>?, body: (Any?) -> Any?) {
    val multiActionLambda = MultiActionLambda(body)
    liveData?.observe(this) {
        multiActionLambda.invoke(it)
    }
}

fun <T> BaseFragment<*>.observeFragmentEvent(liveData: LiveData<T>?, action: (Any?) -> Any?) {
    liveData?.observe(viewLifecycleOwner, FragmentResultObserver(this, action))
}

/**
 * The LoadingLayout is looked up in the current view at call time. If the view or the id is
 * missing, the observer gets null, and only success data reaches the action.
 */
fun <T> BaseFragment<*>.observeLoadingEvent(liveData: LiveData<out Resource<T>?>?, loadingLayoutRes: Int, action: (Any?) -> Any?) {
    val loadingEmpty = view?.findViewById<LoadingLayout>(loadingLayoutRes)
    liveData?.observe(viewLifecycleOwner, LoadingLayoutObserver(loadingEmpty, this, action))
}

fun <T> BaseFragment<*>.observeUiState(liveData: LiveData<Resource<T>>?, action: (Any?) -> Any?) {
    liveData?.observe(viewLifecycleOwner, ResourceObserver(this, action))
}

// With BaseBindingFragment
fun <D> BaseBindingFragment<*>.observeScreenEvent(liveData: LiveData<out Resource<D>>?, action: (D) -> Any?) {
    // ResultDispatcher hands on only a success's data.
    @Suppress("UNCHECKED_CAST")
    liveData?.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?>(ResultDispatcher(this) { action(it as D) }))
}

/**
 * Unlike observeScreenEvent, this routes updates through DialogStoreObserver, so loading shows a
 * blocking progress dialog before the cast data reaches the action.
 */
fun <D> BaseBindingFragment<*>.observeScreenResource(liveData: SingleLiveEvent<out Resource<D>>?, action: (D) -> Any?) {
    @Suppress("UNCHECKED_CAST")
    liveData?.observe(viewLifecycleOwner, DialogStoreObserver(this) { action(it as D) })
}

fun <T> BaseFragment<*>.observeResource(liveData: LiveData<Resource<T>>?, body: (data: T) -> Any?) {
    liveData?.observe(viewLifecycleOwner) {  result ->
        result?.let {
            when (result.state) {
                State.LOADING -> {
                    val loadingText = getString(R.string.loading_text)
                    showProgressDialog(loadingText)
                }
                State.SUCCESS -> {
                    dismissProgressDialog()
                    result.data?.let { body(it) }
                }
                State.ERROR -> {
                    dismissProgressDialog()
                    // A failure without a message shows an empty one.
                    val failureText = result.message.orEmpty()
                    // Without a retry the text goes to a plain error dialog; with one, takeIf
                    // yields null and the elvis branch shows an action dialog whose retry button
                    // runs it.
                    failureText
                        .takeIf { result.retry == null }
                        ?.let { showErrorDialog(failureText) }
                        ?: run {
                            showActionDialog(failureText, getString(R.string.retry), result.retry!!)
                        }
                }
                else -> { }
            }
        }
    }
}


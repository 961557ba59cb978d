package app.features.observe

import androidx.lifecycle.LiveData
import app.injection2.BaseFragment
import app.state.Resource

/**
 * The form with the fragment first (TroubleshootingChildFragment): loading and errors go to the
 * fragment as in observeUiState; action gets the success data and the resource it came in.
 */
fun <T> observeUiState(fragment: BaseFragment<*>, liveData: LiveData<Resource<T>>?, action: (T, Resource<T>?) -> Any?) {
    @Suppress("UNCHECKED_CAST")
    fragment.observeUiState(liveData) { data -> action(data as T, liveData?.value) }
}

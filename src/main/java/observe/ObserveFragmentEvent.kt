package observe

import androidx.lifecycle.LiveData
import app.injection2.BaseFragment
import app.state.Resource

/** A resource event that the fragment's view observes: only its success data reaches [action]. */
fun <T> BaseFragment<*>.observeFragmentEvent(liveData: LiveData<Resource<T>>?, action: (Any?) -> Any?) =
    app.features.observe.observeFragmentEvent(this, liveData, action)

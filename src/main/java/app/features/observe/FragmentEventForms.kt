package app.features.observe

import androidx.lifecycle.LiveData
import app.injection2.BaseFragment
import app.state.Resource
import app.state.ResourceStatus
import com.selnenia.alfa.ui.blocks.LoadingLayout

/** observeFragmentEvent in the form with the fragment first: [action] gets each success's data. */
fun <T> observeFragmentEvent(fragment: BaseFragment<*>, liveData: LiveData<Resource<T>>?, action: (T) -> Any?) {
    liveData?.observe(fragment.viewLifecycleOwner) { resource ->
        @Suppress("UNCHECKED_CAST")
        if (resource?.state == ResourceStatus.SUCCESS) action(resource.data as T)
    }
}

/** observeFragmentEvent with a loading layout: the layout follows the resource, [action] gets its data. */
fun <T> BaseFragment<*>.observeFragmentEvent(liveData: LiveData<Resource<T>>?, loadingLayoutRes: Int, action: (Any?) -> Any?) {
    val loadingEmpty = view?.findViewById<LoadingLayout>(loadingLayoutRes)
    liveData?.observe(viewLifecycleOwner, LoadingLayoutObserver(loadingEmpty, this, action))
}

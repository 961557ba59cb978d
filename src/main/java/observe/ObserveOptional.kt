package observe

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.data.mapping.ValueHolder
import app.state.Resource
import app.state.ResourceStatus

/** Hands each successful value on to [action], a missing one as null; loading and errors are left out. */
fun <T> LifecycleOwner.observeOptional(liveData: LiveData<Resource<ValueHolder<T>>>, action: (T?) -> Unit) {
    liveData.observe(this) { resource ->
        if (resource?.state == ResourceStatus.SUCCESS) action(resource.data?.value)
    }
}

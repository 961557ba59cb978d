package app.features.observe

import androidx.lifecycle.MutableLiveData
import app.state.Resource

internal class ExecuteResourceStart<T>(
    private val liveData: MutableLiveData<Resource<T>>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Set at once (execute runs on the main thread), so a result that comes back without
        // suspending is never followed by this loading state.
        liveData.value = Resource.loading()
    }
}

package app.features.observe

import androidx.lifecycle.MutableLiveData
import app.state.Resource

internal class ExecuteResourceStart<T>(
    private val liveData: MutableLiveData<Resource<T>>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // postValue works from any thread; observers get the value on the main thread.
        liveData.postValue(Resource.loading())
    }
}

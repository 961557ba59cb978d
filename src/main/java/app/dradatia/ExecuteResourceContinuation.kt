package app.dradatia

import app.state.Resource
import app.state.SingleLiveEvent

/**
 * Publishes a successful result into the given live data.
 */
class ExecuteResourceContinuation(
    private val liveData: SingleLiveEvent<Resource<Any?>>
) {
    /**
     * Any result, including null, is published as success; failures are not handled here.
     */
    suspend operator fun invoke(resultValue: Any?) {
        liveData.setValue(
            Resource.success(
                data = resultValue
            )
        )
    }
}

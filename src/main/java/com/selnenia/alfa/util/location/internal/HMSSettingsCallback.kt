package com.selnenia.alfa.util.location.internal

import android.util.Log
import app.callbacks.SuccessHandler
import app.location.fetch.ReadyNotifier
import app.alfa.lambdas.UiActionHandler
import com.huawei.hmf.tasks.OnCompleteListener
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.common.ResolvableApiException
import com.huawei.hms.location.LocationSettingsResponse

/**
 * Dispatches the outcome of a location settings check to the given handlers.
 */
internal class HMSSettingsCallback(
    val fetcher: HMSPlatformLocationFetcher,
    val onSuccess: SuccessHandler,
    val onResolution: UiActionHandler,
    val onFailure: ReadyNotifier
) : OnCompleteListener<LocationSettingsResponse> {
    /**
     * At most one handler runs. Any other status code, or a resolution-required exception that is
     * not resolvable, runs none.
     */
    override fun onComplete(task: Task<LocationSettingsResponse>) {
        // Only ApiException is caught. Anything else thrown by task.result propagates out of
        // onComplete.
        try {
            // will always throw an ApiException, or succeed while inflating a LocationSettingsResponse

            task.result

            // Reached only when the settings check succeeded.
            onSuccess()

        } catch (exception: ApiException) {
            when (exception.statusCode) {
                // resolution required
                6 -> {
                    val resolvable = exception as? ResolvableApiException
                    resolvable?.let {
                        // hand the resolution over to the caller
                        onResolution(it.resolution)
                    }
                }

                // settings change unavailable
                8502 -> {
                    Log.i(
                        "PlatformLocationFetcher",
                        "Location settings are inadequate, and cannot be fixed here."
                    )

                    onFailure()
                }
            }
        }
    }
}

/*
 * Turns the result of a location settings check into at most one call on the matching handler.
 * onSuccess runs when the settings already allow updates, onResolution receives a resolution the
 * user can act on, and onFailure runs when the settings cannot be changed.
 */
package com.selnenia.alfa.util.location.internal

import android.util.Log
import app.callbacks.SuccessHandler
import app.location.fetch.ReadyNotifier
import app.alfa.lambdas.UiActionHandler
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Dispatches the outcome of a location settings check to the given handlers.
 */
internal class GMSSettingsCallback(
    val fetcher: GMSPlatformLocationFetcher,
    val onSuccess: SuccessHandler,
    val onResolution: UiActionHandler,
    val onFailure: ReadyNotifier
) : OnCompleteListener<LocationSettingsResponse> {
    override fun onComplete(task: Task<LocationSettingsResponse>) {
        // getResult with ApiException::class.java rethrows that exception type directly, so its
        // status code can be read below.
        try {
            // will always throw an ApiException, or succeed while inflating a LocationSettingsResponse
            task.getResult(ApiException::class.java)

            onSuccess()

        } catch (exception: ApiException) {
            // Status codes other than the two below call no handler.
            when (exception.statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    // A RESOLUTION_REQUIRED status whose exception is not resolvable calls no
                    // handler.
                    val resolvable = exception as? ResolvableApiException
                    resolvable?.let {
                        // hand the resolution over to the caller
                        val intentSender = it.resolution

                        onResolution(intentSender)
                    }
                }

                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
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

/*
 * Requests location through the Huawei fused location provider, following the same flow as the
 * Google-based fetcher. buildRequest must run first, because it fills the lateinit request and
 * settings request that checkSettings and startUpdates read. checkSettings reports through
 * HMSSettingsCallback. startUpdates registers the shared locationCallback and forwards each batch
 * of locations to the last handler it was given, and stopUpdates removes that same callback. The
 * companion returns an instance only for certain availability codes.
 */
package com.selnenia.alfa.util.location.internal

import android.app.Activity
import android.content.Context
import android.location.Location
import app.callbacks.SuccessHandler
import app.location.fetch.ErrorResultHandler
import app.location.fetch.LocationRequest2
import app.location.fetch.LocationResultHandler
import app.location.fetch.ReadyNotifier
import app.alfa.lambdas.UiActionHandler
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.location.LocationAvailability
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest

@Suppress("DEPRECATION")
internal class HMSPlatformLocationFetcher : PlatformLocationFetcher {

    private lateinit var locationSettingsRequest: LocationSettingsRequest
    private lateinit var locationRequest: LocationRequest
    /**
     * A single callback instance, so the removal in stopUpdates matches the registration.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            onLocationUpdate(locationResult.locations)
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            // availability changes are not tracked
        }
    }
    private var onLocationUpdate: (List<Location>) -> Unit = {}

    override fun startUpdates(
        context: Activity,
        locationResultHandler: LocationResultHandler,
        errorHandler: ErrorResultHandler,
    ) {
        // Overwrites any earlier handler, and registration failures are passed to errorHandler.
        onLocationUpdate = locationResultHandler
        // No looper is passed here, unlike the Google fetcher, which uses the caller's looper.
        LocationServices.getFusedLocationProviderClient(context as Context)
            .requestLocationUpdates(locationRequest, locationCallback, null)
            .addOnFailureListener { errorHandler(it) }
    }

    /**
     * @param onSuccess Will only be invoked once updates _can_ be requested, not when updates
     * start.
     */
    override fun checkSettings(
        context: Activity,
        onSuccess: SuccessHandler,
        onResolution: UiActionHandler,
        onFailure: ReadyNotifier,
    ) {
        LocationServices.getSettingsClient(context as Context).checkLocationSettings(
            locationSettingsRequest
        ).addOnCompleteListener(HMSSettingsCallback(
            fetcher = this@HMSPlatformLocationFetcher,
            onSuccess = onSuccess,
            onResolution = onResolution,
            onFailure = onFailure,
        ))
    }

    override fun stopUpdates(context: Activity) {
        LocationServices.getFusedLocationProviderClient(context as Context)
            .removeLocationUpdates(locationCallback)
    }

    override fun buildRequest(builder: LocationRequest2) {
        // Priority is mapped by ordinal the same way as in the Google fetcher: ordinal 0 gives
        // 100, 3 gives 105, and higher ordinals throw.
        locationRequest = LocationRequest.create().apply {
            interval = builder.interval
            fastestInterval = builder.fastestInterval
            // fused provider priority values
            priority = when (builder.priority.ordinal) {
                0 -> 100
                1 -> 102
                2 -> 104
                3 -> 105
                else -> throw NoWhenBranchMatchedException()
            }
            maxWaitTime = 0
            // expirationTime takes the absolute expiration as it is, whereas the Google fetcher
            // converts it into a duration from now.
            expirationTime = builder.expiration
            numUpdates = builder.numberOfUpdates
            smallestDisplacement = builder.smallestDisplacement
        }
        // Wraps the same request, so the settings check matches what startUpdates asks for.
        locationSettingsRequest = LocationSettingsRequest
            .Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .build()
    }

    companion object {
        /**
         * Codes 0, 2 and 9004 yield a fetcher, while 1, 3, 9 and any other code yield null.
         */
        @JvmStatic
        fun newInstanceIfAvailable(context: Context): PlatformLocationFetcher? =
            when (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)) {
                0 -> HMSPlatformLocationFetcher()
                1 -> null
                2 -> HMSPlatformLocationFetcher()
                3, 9 -> null
                9004 -> HMSPlatformLocationFetcher()
                else -> null
            }
    }
}

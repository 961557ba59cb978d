/*
 * Requests location through the Google fused location provider. buildRequest turns a
 * LocationRequest2 into a fused LocationRequest and a matching settings request, and it must run
 * before checkSettings or startUpdates, because both read those lateinit fields. checkSettings
 * passes the settings outcome to a GMSSettingsCallback. startUpdates registers the shared
 * locationCallback and routes each batch of locations to the last handler it was given, and
 * stopUpdates unregisters that same callback. The companion creates an instance only when Play
 * services reports a usable state.
 */
package com.selnenia.alfa.util.location.internal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Looper
import app.callbacks.SuccessHandler
import app.location.fetch.ErrorResultHandler
import app.location.fetch.LocationRequest2
import app.location.fetch.LocationResultHandler
import app.location.fetch.ReadyNotifier
import app.alfa.lambdas.UiActionHandler
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

@Suppress("DEPRECATION")
internal class GMSPlatformLocationFetcher : PlatformLocationFetcher {

    private lateinit var locationSettingsRequest: LocationSettingsRequest
    private lateinit var locationRequest: LocationRequest
    /**
     * One callback object serves every registration, so stopUpdates removes exactly what
     * startUpdates added.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            onLocationUpdate(locationResult.locations)
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            // availability changes are not tracked
        }
    }
    /**
     * Replaced on each startUpdates, and until then the no-op default drops any results.
     */
    private var onLocationUpdate: (List<Location>) -> Unit = {}

    @SuppressLint("MissingPermission")
    override fun startUpdates(
        context: Activity,
        locationResultHandler: LocationResultHandler,
        errorHandler: ErrorResultHandler,
    ) {
        onLocationUpdate = locationResultHandler

        // Updates are delivered on the calling thread's looper, and the !! throws on a thread that
        // has none. Failures of the request go to errorHandler.
        LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.myLooper()!!,
        ).addOnFailureListener { errorHandler(it) }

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
        LocationServices.getSettingsClient(context).checkLocationSettings(locationSettingsRequest).addOnCompleteListener(GMSSettingsCallback(
            fetcher = this@GMSPlatformLocationFetcher,
            onSuccess = onSuccess,
            onResolution = onResolution,
            onFailure = onFailure,
        ))
    }

    override fun stopUpdates(context: Activity) {
        LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(
            locationCallback
        )
    }

    override fun buildRequest(builder: LocationRequest2) {
        // Priority is mapped by ordinal: for example, ordinal 2 gives 104, and ordinals above 3
        // throw. expiration is an absolute time in millis that is turned into a duration from now,
        // so an expiration 60000 ms ahead gives a 60000 ms duration.
        locationRequest = LocationRequest.Builder(builder.interval)
            .setMinUpdateIntervalMillis(builder.fastestInterval)
            .setPriority(
                // fused provider priority values
                when (builder.priority.ordinal) {
                    0 -> 100
                    1 -> 102
                    2 -> 104
                    3 -> 105
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            .setDurationMillis(builder.expiration - System.currentTimeMillis())
            .setMaxUpdates(builder.numberOfUpdates)
            .setMinUpdateDistanceMeters(builder.smallestDisplacement)
            .setWaitForAccurateLocation(builder.waitForAccurateLocation)
            .build()
        // Built from the same request, so checkSettings checks the settings that startUpdates will
        // need.
        locationSettingsRequest = LocationSettingsRequest
            .Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .build()
    }

    companion object {
        /**
         * The update-required and updating states still yield a fetcher, while missing, disabled,
         * invalid and any other result give null.
         */
        @JvmStatic
        fun newInstanceIfAvailable(context: Context): PlatformLocationFetcher? =
            when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)) {
                ConnectionResult.SUCCESS -> GMSPlatformLocationFetcher()
                ConnectionResult.SERVICE_MISSING -> null
                ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> GMSPlatformLocationFetcher()
                ConnectionResult.SERVICE_DISABLED, ConnectionResult.SERVICE_INVALID -> null
                ConnectionResult.SERVICE_UPDATING -> GMSPlatformLocationFetcher()
                else -> null
            }
    }
}

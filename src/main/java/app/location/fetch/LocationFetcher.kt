/*
 * Runs one location session as a small state machine. start hands over the request, checks
 * permission and asks the platform back end to verify settings; requestLastLocation then starts
 * continuous updates, whose locations, errors and readiness go to listener. Subclasses decide how
 * the permission prompt and settings fix are launched, and the host forwards their results into
 * onActivityResult and onRequestPermissionsResult. state records the last step reached, stopped
 * blocks late callbacks after stop, and paused suspends updates without ending the session.
 */
package app.location.fetch

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.pm.PackageManager
import android.location.Location
import android.text.format.DateUtils
import compat.Permissions
import app.logging.AppLog
import app.alfa.lambdas.UiActionHandler

abstract class LocationFetcher(val context: Activity) {
    companion object {
        const val LOCATION_PERMISSION_REQUEST_CODE = 1337
        const val LOCATION_SETTINGS_REQUEST_CODE = 1338
        const val DUBAI_LATITUDE_DEFAULT = 25.2048
        const val DUBAI_LONGITUDE_DEFAULT = 55.2708

        /**
         * Step values rise in the order the session passes through them, and start compares state
         * numerically against NEW_REQUEST.
         */
        private const val NEW_REQUEST = 0
        private const val INIT_REQUEST = 1
        private const val CHECK_PERMISSIONS = 2
        private const val CHECK_SETTINGS = 3
        private const val DONE = 4
        private const val REQUEST_UPDATES = 5
    }

    /**
     * stop sets this and start clears it. While it is true, requestLastLocation does nothing, so a
     * settings callback or an unpause that arrives after stop starts no updates.
     */
    private var stopped: Boolean = false

    /**
     * Built on first access through FetcherFactory, which throws IllegalStateException when no
     * back end is found. That first access can come from start, stop, a pause change or a
     * permission result.
     */
    private val fetcher by lazy { FetcherFactory(this)() }

    /**
     * Others can read it, but only this class changes it. It reaches REQUEST_UPDATES while updates
     * run and goes back to NEW_REQUEST after stop.
     */
    var state = NEW_REQUEST
        private set

    var listener: Listener? = null

    /**
     * Updates arrive every 5000 ms, never faster than every 2000 ms, at high accuracy. start
     * passes this object to the back end, so set it before calling start.
     */
    var locationRequest = LocationRequest2().apply {
        interval = 5 * DateUtils.SECOND_IN_MILLIS
        fastestInterval = 2 * DateUtils.SECOND_IN_MILLIS
        priority = LocationRequest2.Priority.HIGH_ACCURACY
    }
    var permissionRequestCode = LOCATION_PERMISSION_REQUEST_CODE

    /** Set by the host when updates are to pause while it is in the background. */
    var pauseInBackground = false

    /** Pausing stops the updates; unpausing after a pause requests them again. */
    var paused = false
        set(value) {
            // Only a real change acts, and assigning the current value again does nothing.
            // Unpausing goes through requestLastLocation, so it still starts nothing when the
            // session is stopped or no location permission is held.
            val wasPaused = field
            field = value
            if (value && !wasPaused) fetcher.stopUpdates(context)
            else if (!value && wasPaused) requestLastLocation()
        }
    var settingsRequestCode = LOCATION_SETTINGS_REQUEST_CODE

    /**
     * Only the settings request code is handled. Other request codes, and result codes other than
     * OK and CANCELED, are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        when (requestCode) {
            settingsRequestCode -> when (resultCode) {
                Activity.RESULT_OK -> {
                    AppLog.log("User agreed to make required location settings changes.")
                    requestLastLocation()
                }
                Activity.RESULT_CANCELED -> {
                    listener?.onSettingsRefused()
                    AppLog.log("User chose not to make required location settings changes.")
                }
            }
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            permissionRequestCode -> when {
                // An empty grantResults, as happens when the request is interrupted, is reported
                // as a settings refusal, not a permission denial.
                grantResults.isEmpty() -> listener?.onSettingsRefused()
                grantResults.all { it == PackageManager.PERMISSION_DENIED } -> listener?.onPermissionDenied()
                else -> {
                    // One grant is enough: with [GRANTED, DENIED] for fine and coarse, this branch
                    // runs the same settings check as start.
                    state = CHECK_SETTINGS
                    fetcher.checkSettings(context, { requestLastLocation() }, UiActionHandler(13, this), ReadyNotifier(this))
                }
            }
        }
    }

    /**
     * Starts continuous updates, not a single read. state first drops to DONE and moves to
     * REQUEST_UPDATES only when the session is not stopped and fine or coarse access is granted;
     * otherwise it stays DONE and nothing is requested.
     */
    fun requestLastLocation() {
        state = DONE
        when {
            stopped -> Unit
            Permissions.check(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            Permissions.check(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED -> {
                state = REQUEST_UPDATES
                // LocationResultHandler sends the first location of each batch to the listener,
                // and ErrorResultHandler sends back-end errors.
                fetcher.startUpdates(
                    context,
                    LocationResultHandler(this),
                    ErrorResultHandler(this)
                )
            }
        }
    }

    fun start() {
        stopped = false
        state = INIT_REQUEST
        fetcher.buildRequest(locationRequest)
        if (state > NEW_REQUEST) {
            state = CHECK_PERMISSIONS
            when {
                // Fine access is checked before coarse, and both branches run the same settings
                // check. The subclass is asked to prompt only when neither permission is held.
                Permissions.check(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED -> {
                    state = CHECK_SETTINGS
                    fetcher.checkSettings(
                        context,
                        { requestLastLocation() },
                        UiActionHandler(13, this),
                        ReadyNotifier(this)
                    )
                }
                Permissions.check(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED -> {
                    state = CHECK_SETTINGS
                    fetcher.checkSettings(
                        context,
                        { requestLastLocation() },
                        UiActionHandler(13, this),
                        ReadyNotifier(this)
                    )
                }
                else -> requestLocationPermission()
            }
        }
    }

    fun stop() {
        // stopped is set before updates stop, so any later requestLastLocation call starts
        // nothing. state passes through DONE and ends at NEW_REQUEST.
        stopped = true
        state = DONE
        fetcher.stopUpdates(context)
        state = NEW_REQUEST
    }

    /**
     * Both implementations launch the intent with settingsRequestCode, so onActivityResult can
     * match the result.
     */
    abstract fun resolvePendingIntent(pendingIntent: PendingIntent)

    /**
     * Called from start when neither permission is held. Implementations request with
     * permissionRequestCode so onRequestPermissionsResult can match the answer.
     */
    abstract fun requestLocationPermission()

    /**
     * No callback is made while listener is null.
     */
    interface Listener {
        fun onSettingsRefused()

        fun onPermissionDenied()

        fun onReady()

        fun onLocationChanged(location: Location)

        fun onError(exception: Exception)
    }
}

/*
 * Runs the same permission and settings steps as the activity variant, but through a Fragment. The
 * results therefore arrive at that fragment's callbacks, and they reach the base class's
 * onActivityResult and onRequestPermissionsResult only if the fragment forwards them. The
 * rationale dialog is built on the activity passed to the constructor. Both permissions are
 * requested with permissionRequestCode.
 */
package app.location.fetch

import android.Manifest
import android.app.PendingIntent
import android.content.IntentSender
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialog.AlertDialogBuilder
import app.logging.AppLog

class FragmentLocationFetcher(val fragment: Fragment, context: FragmentActivity): LocationFetcher(context) {
    init {
        permissionRequestCode = LocationFetcher.LOCATION_PERMISSION_REQUEST_CODE
        settingsRequestCode = LocationFetcher.LOCATION_SETTINGS_REQUEST_CODE
    }

    var active: Boolean = true


    override fun resolvePendingIntent(pendingIntent: PendingIntent) {
        try {
            // The trailing null is the options bundle. The settings result returns to the fragment
            // with settingsRequestCode.
            fragment.startIntentSenderForResult(pendingIntent.intentSender, settingsRequestCode, null, 0, 0, 0, null)
        } catch (error: IntentSender.SendIntentException) {
            // A failed launch is only logged, and the listener hears nothing.
            AppLog.tag("LocationFragmentFetcher")
            AppLog.log("PendingIntent unable to execute request.")
        }
    }

    override fun requestLocationPermission() {
        when {
            // A rationale flag on either permission shows the dialog first. Its negative button
            // dismisses it without requesting anything, so no permission result follows.
            fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
            fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) -> {
                // context here is the base class's activity, not the fragment.
                val builder = AlertDialogBuilder(context, 0)
                builder.setTitle(2132017538)
                builder.setMessage(2132017535)
                builder.setNegativeButton(2132017531) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(2132017534) { _, _ ->
                        fragment.requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                                permissionRequestCode
                        )
                    }
                    .show()
            } else -> fragment.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                permissionRequestCode
            )
        }
    }
}

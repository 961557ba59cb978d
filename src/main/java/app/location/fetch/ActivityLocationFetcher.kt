/*
 * Connects the location flow to a plain Activity. The settings fix and the permission request are
 * both launched through the activity, so their results come back to it under settingsRequestCode
 * and permissionRequestCode, where the base class's onActivityResult and
 * onRequestPermissionsResult can match them. If the system asks for a rationale, a dialog is shown
 * before the permission request.
 */
package app.location.fetch

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.IntentSender
import app.dialog.AlertDialogBuilder
import app.logging.AppLog
import permission.PermissionHelper

class ActivityLocationFetcher(val activity: Activity) : LocationFetcher(activity) {
    init {
        // These are the same companion defaults the base class already sets; a host that changes
        // the codes later must forward results under the new values.
        permissionRequestCode = LocationFetcher.LOCATION_PERMISSION_REQUEST_CODE
        settingsRequestCode = LocationFetcher.LOCATION_SETTINGS_REQUEST_CODE
    }

    override fun resolvePendingIntent(pendingIntent: PendingIntent) {
        try {
            activity.startIntentSenderForResult(pendingIntent.intentSender, settingsRequestCode, null, 0, 0, 0)
        } catch (error: IntentSender.SendIntentException) {
            AppLog.tag("LocationActivityFetcher")
            AppLog.log("PendingIntent unable to execute request.")
        }
    }

    override fun requestLocationPermission() {
        when {
            // A rationale flag on either permission is enough to show the dialog. The negative
            // button only dismisses it, so no permission result and no listener callback follow.
            PermissionHelper.shouldShowRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) ||
            PermissionHelper.shouldShowRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION) -> {
                // Fine and coarse access are requested together, so the user may grant only
                // coarse, and the base class counts any single grant as success.
                val builder = AlertDialogBuilder(activity, 0)
                builder.setTitle(2132017538)
                builder.setMessage(2132017535)
                builder.setNegativeButton(2132017531) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(2132017534) { _, _ ->
                        PermissionHelper.requestPermissions(
                            permissionRequestCode,
                            activity,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                    }
                    .show()
            } else -> PermissionHelper.requestPermissions(
                permissionRequestCode,
                activity,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }
}

/*
 * Builds a permission-request Intent that carries the requested names, answers at once when
 * nothing needs asking, and turns the returned grant codes into a map from name to granted. A null
 * from getSynchronousResult leaves the request to go through createIntent and then parseResult.
 */
package activityresult

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import permission.PermissionHelper

/**
 * Contract that asks the user for several permissions at once and reports, for each
 * permission, whether it was granted.
 */
class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent =
        Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)

    public override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request is answered at once with an empty map, so no dialog is needed.
        if (input.isEmpty()) return SynchronousResult(emptyMap())
        val allGranted = input.all { permission ->
            PermissionHelper.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            return SynchronousResult(input.associateWith { true })
        }
        // If even one permission is missing, null lets the whole request go ahead; for example,
        // two asked and one granted still launches.
        return null
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        // A failed result or a missing extra gives an empty map, not a map of false values.
        if (resultCode != RESULT_OK || intent == null) return emptyMap()
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
            ?: return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
            ?: return emptyMap()
        val grantState = grantResults.map { value -> value == PackageManager.PERMISSION_GRANTED }
        // zip stops at the shorter list, so names without a matching grant code are dropped.
        return permissions.filterNotNull().zip(grantState).toMap()
    }
}

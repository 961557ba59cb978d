/*
 * Wraps the androidx runtime-permission calls as static methods for Java callers; each method
 * passes its arguments straight to the library and returns its result unchanged.
 */
package permission

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Runtime-permission calls, handed on to ActivityCompat and ContextCompat. */
object PermissionHelper {

    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    @JvmStatic
    fun requestPermissions(requestCode: Int, activity: Activity, permissions: Array<String>) {
        // The request code comes first here but third in ActivityCompat's call. The answer arrives
        // later in the activity's onRequestPermissionsResult, carrying that same code.
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}

/*
 * A shared instance for checking whether Google Play services is usable.
 */
package s6

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

/** com.google.android.gms.common.GoogleApiAvailability; d is getInstance(), c isGooglePlayServicesAvailable. */
class e_2 private constructor() {
    /**
     * Returns a ConnectionResult code, SUCCESS when Play services at minApkVersion or newer is
     * usable on this device.
     */
    fun c(context: Context, minApkVersion: Int): Int =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minApkVersion)

    companion object {
        @JvmField
        val d = e_2()
    }
}

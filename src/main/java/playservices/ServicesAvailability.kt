/*
 * Forwards Google Play services availability checks to the library's singleton through one shared
 * instance. It also exposes the client library's version code as a plain static field.
 */
package playservices

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight

/** com.google.android.gms.common.GoogleApiAvailability: instance is getInstance(), isServicesAvailable is isGooglePlayServicesAvailable. */
class ServicesAvailability private constructor() {
    /**
     * Returns a ConnectionResult code: SUCCESS when services are installed at minApkVersion or
     * newer, otherwise a code such as SERVICE_MISSING or SERVICE_VERSION_UPDATE_REQUIRED.
     */
    fun isServicesAvailable(context: Context, minApkVersion: Int): Int =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minApkVersion)

    companion object {
        // The private constructor leaves this field as the only instance, and @JvmField lets Java
        // read it without a getter.
        @JvmField
        val instance = ServicesAvailability()
    }
}

/** com.google.android.gms.common.GoogleApiAvailabilityLight: versionCode is GOOGLE_PLAY_SERVICES_VERSION_CODE. */
object ServicesVersion {
    @JvmField
    val versionCode: Int = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
}

/*
 * Exposes the Play services version code the app was built against as a plain field.
 */
package s6

import com.google.android.gms.common.GoogleApiAvailabilityLight

/** com.google.android.gms.common.GoogleApiAvailabilityLight; a is GOOGLE_PLAY_SERVICES_VERSION_CODE. */
object f_2 {
    @JvmField
    val a: Int = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
}

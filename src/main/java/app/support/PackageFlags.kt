/*
 * Builds the package-query flags that list activities, their metadata and disabled components.
 */
package app.support

import android.content.pm.PackageManager

/** The API 33 form of GET_ACTIVITIES | GET_META_DATA | MATCH_DISABLED_COMPONENTS. */
object PackageFlags {
    /**
     * PackageInfoFlags takes a long, so the combined int mask is widened.
     */
    fun allComponents(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(
        (PackageManager.GET_ACTIVITIES or PackageManager.GET_META_DATA or PackageManager.MATCH_DISABLED_COMPONENTS).toLong()
    )
}

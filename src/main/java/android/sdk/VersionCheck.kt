/*
 * Answers platform-version questions from Build.VERSION. A preview build counts as a release when
 * its codename sorts at or after that release's codename. Loading the object also queries
 * SdkExtensions for four extension levels, and only does so on API 30 and above.
 */
package android.sdk

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object VersionCheck {

    fun isAtLeastS(): Boolean {
        // True on API 31 and up, or on an API 30 preview build whose codename compares at or after
        // "S".
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ||
            @Suppress("DEPRECATION")
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                isCodenameAtLeast("S", Build.VERSION.CODENAME))
    }

    fun isAtLeastAndroid15(): Boolean {
        // Same pattern one step later: API 35 and up, or an API 34 preview with a codename at or
        // after "VanillaIceCream".
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ||
            @Suppress("DEPRECATION")
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                isCodenameAtLeast("VanillaIceCream", Build.VERSION.CODENAME))
    }

    fun isCodenameAtLeast(baseVersion: String, codename: String): Boolean {
        // Release builds report "REL", which never counts as a preview of a newer version.
        if (codename == "REL") {
            return false
        }
        val locale = Locale.ROOT
        // Plain string order on upper-cased names, so "TIRAMISU" >= "S" is true because 'T' sorts
        // after 'S'.
        return codename.uppercase(locale) >= baseVersion.uppercase(locale)
    }

    /**
     * The four queries share the same API 30 guard, and the versions they return are not kept.
     */
    init {
        // Load extension versions for SDK 30+ SDK extensions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionLoader.loadExtensionVersion(Build.VERSION_CODES.R)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionLoader.loadExtensionVersion(Build.VERSION_CODES.S)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionLoader.loadExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionLoader.loadExtensionVersion(1000000)
        }
    }

    private object ExtensionLoader {
        fun loadExtensionVersion(level: Int) {
            SdkExtensions.getExtensionVersion(level)
        }
    }
}

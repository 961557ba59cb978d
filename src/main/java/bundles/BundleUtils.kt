package bundles

import android.os.Bundle

object BundleUtils {
    /**
     * Gives the bundle the class loader of the arguments class, so that Parcelable values can be
     * read from it, and tells whether the argument key is present. name is the bundle's name.
     */
    @JvmStatic
    fun containsArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}

/*
 * Reads the numbers screen's single required argument, serviceAlias, from a navigation bundle.
 */
package app.dradatia

import android.os.Bundle
import z1.g_2

/**
 * Navigation arguments of TelleNexNumbersFragment.
 */
data class TelleNexNumbersFragmentArgs(
    val serviceAlias: String
) : g_2 {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TelleNexNumbersFragmentArgs {
            // The class loader is set before any read, as in the add/modify args.
            bundle.setClassLoader(TelleNexNumbersFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null both throw IllegalArgumentException, so callers
            // always get a non-null alias.
            if (!bundle.containsKey("serviceAlias")) {
                throw IllegalArgumentException("Required argument \"serviceAlias\" is missing and does not have an android:defaultValue")
            }
            val serviceAlias = bundle.getString("serviceAlias")
                ?: throw IllegalArgumentException("Argument \"serviceAlias\" is marked as non-null but was passed a null value.")
            return TelleNexNumbersFragmentArgs(serviceAlias)
        }
    }
}

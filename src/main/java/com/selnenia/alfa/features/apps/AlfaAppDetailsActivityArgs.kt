/*
 * Parses and holds the details screen's navigation arguments from a Bundle: id and title are
 * required, and link is optional. fromBundle is the static entry point and passes straight to
 * parse.
 */
package com.selnenia.alfa.features.apps

import android.os.Bundle
import androidx.navigation.NavArgs

data class AlfaAppDetailsActivityArgs(
    val id: Long, val title: String,
    val link: String?,
) : NavArgs {

    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlfaAppDetailsActivityArgs {
            return parse(bundle)
        }

        fun parse(bundle: Bundle): AlfaAppDetailsActivityArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(AlfaAppDetailsActivityArgs::class.java.classLoader)
            // The key check is needed because getLong returns 0 for a missing key, so a missing id
            // would otherwise pass unnoticed.
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val id = bundle.getLong("id")
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // A title key that is present but holds null is rejected as well.
            val title = bundle.getString("title") ?: throw IllegalArgumentException(
                "Argument \"title\" is marked as non-null but was passed a null value."
            )
            // A missing key and a key stored with null both give null.
            val link = if (bundle.containsKey("link")) bundle.getString("link") else null

            return AlfaAppDetailsActivityArgs(id, title, link)
        }
    }
}

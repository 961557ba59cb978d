/*
 * Rebuilds a ShopServicesActivityArgs from a Bundle. Each of its four keys is read only when
 * present; otherwise it takes the same default the constructor declares.
 */
package com.selnenia.alfa.features.shop

import android.os.Bundle

import androidx.navigation.NavArgs

data class ShopServicesActivityArgs(
    val serviceId: Long = -1L,
    val serviceTitle: String? = null,
    val serviceLink: String? = null,
    val lineType: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopServicesActivityArgs {
            // Sets the loader the bundle uses when it unparcels its contents, before any key is
            // read.
            bundle.classLoader = ShopServicesActivityArgs::class.java.classLoader
            // A bundle holding only "serviceTitle" yields serviceId -1L and a null link and line
            // type. A key that is present with a null string value also gives null.
            return ShopServicesActivityArgs(
                serviceId =
                    if (bundle.containsKey("serviceId")) {
                        bundle.getLong("serviceId")
                    } else {
                        -1L
                    },
                serviceTitle =
                    if (bundle.containsKey("serviceTitle")) {
                        bundle.getString("serviceTitle")
                    } else {
                        null
                    },
                serviceLink =
                    if (bundle.containsKey("serviceLink")) {
                        bundle.getString("serviceLink")
                    } else {
                        null
                    },
                lineType =
                    if (bundle.containsKey("lineType")) {
                        bundle.getString("lineType")
                    } else {
                        null
                    }
            )
        }
    }
}

/*
 * Rebuilds the offer id and link from a Bundle that uses the same keys
 * ActionOffersFragmentToOfferDetailsFragment writes.
 */
package app.offers

import android.os.Bundle
import z1.g_2

data class OfferDetailsFragmentArgs(
    val id: Long,
    val link: String?
) : g_2 {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferDetailsFragmentArgs {
            bundle.classLoader = OfferDetailsFragmentArgs::class.java.classLoader
            val __id : Long
            // id is required: a missing key throws IllegalArgumentException rather than defaulting
            // to 0.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does" +
                        " not have an android:defaultValue")
            }
            // link is optional, and a missing key leaves it null.
            val __link : String?
            if (bundle.containsKey("link")) {
                __link = bundle.getString("link")
            } else {
                __link = null
            }
            return OfferDetailsFragmentArgs(__id, __link)
        }
    }
}

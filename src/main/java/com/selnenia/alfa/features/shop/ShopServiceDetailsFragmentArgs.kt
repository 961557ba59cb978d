/*
 * Holds the arguments for the service-details destination and rebuilds them from a Bundle.
 * fromBundle requires the "id" and "title" keys and throws IllegalArgumentException when either is
 * absent. It reads "link" only if that key exists, then passes all three values to the
 * constructor. equals, hashCode and toString all use the same three values, so two argument sets
 * with equal id, title and link compare as equal.
 */
package com.selnenia.alfa.features.shop

import android.os.Bundle
import androidx.navigation.NavArgs

class ShopServiceDetailsFragmentArgs(
        val title: String,
        val id: Long,
        val link: String? = null
) : NavArgs {

    /**
     * Compares field by field, returning false at the first difference; a null link on both sides
     * counts as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ShopServiceDetailsFragmentArgs) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (link != other.link) {
            return false
        }
        return true
    }

    /**
     * Combines the fields with the usual 31 multiplier, and a null link adds 0: id 5 with a title
     * hash h and no link gives (5 * 31 + h) * 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + (link?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "ShopServiceDetailsFragmentArgs(id=$id, title=$title, link=$link)"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopServiceDetailsFragmentArgs {
            // The class loader is set before any value is read, so any parcelled contents are
            // unmarshalled with this class's loader.
            bundle.classLoader = ShopServiceDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            // getLong returns 0 for a missing key, which is why the key's presence is checked
            // first.
            val id = bundle.getLong("id")
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is rejected separately from a missing key.
            val title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            // The link is optional: a missing key and a stored null both give null.
            val link = if (bundle.containsKey("link")) bundle.getString("link") else null
            return ShopServiceDetailsFragmentArgs(title, id, link)
        }
    }
}

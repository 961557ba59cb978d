/*
 * Carries the bundles list screen's arguments, a required category and a nullable option, and
 * rebuilds them from a navigation Bundle. The companion fromBundle only forwards to the factory
 * object. The factory checks each key in turn and throws on anything missing, so a caller gets
 * either a complete instance or an exception. equals and hashCode cover both fields, and a null
 * option adds 0 to the hash.
 */
package com.selnenia.alfa.features.plans

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.cue.SwitchAdapter
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import java.io.Serializable

class BundlesListFragmentArgs(
    val category: PlansBundlesCategory,

    val option: String?
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BundlesListFragmentArgs

        if (category != other.category) return false
        return option == other.option
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + option.hashCode()
        return result
    }

    override fun toString(): String {
        return "BundlesListFragmentArgs(category=" + category + ", option=" + option + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BundlesListFragmentArgs {
            return BundlesListFragmentArgsFactory.fromBundle(bundle)
        }
    }

    object BundlesListFragmentArgsFactory {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BundlesListFragmentArgs {
            // The category key is checked through SwitchAdapter before anything is read; a false
            // result fails the whole build with IllegalArgumentException.
            if (!SwitchAdapter.hasBundleKey(bundle, "bundle", BundlesListFragmentArgs::class.java, "category")) {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            // Rejects a category class that is neither Parcelable nor Serializable; Java enums are
            // Serializable, so they pass this check too.
            if (!Parcelable::class.java.isAssignableFrom(PlansBundlesCategory::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PlansBundlesCategory::class.java)) {
                throw UnsupportedOperationException(PlansBundlesCategory::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast is to a nullable type, so a key that is present but holds null passes the
            // cast and reaches the explicit null check below.
            val category = bundle.get("category") as PlansBundlesCategory?
            if (category == null) {
                throw IllegalArgumentException("Argument \"category\" is marked as non-null but was" +
                        " passed a null value.")
            }
            // Only the presence of the option key is required; its value may be null, and
            // getString then yields a null option without an error.
            if (!bundle.containsKey("option")) {
                throw IllegalArgumentException("Required argument \"option\" is missing and does not have an android:defaultValue")
            }
            val option = bundle.getString("option")
            return BundlesListFragmentArgs(category, option)
        }
    }
}

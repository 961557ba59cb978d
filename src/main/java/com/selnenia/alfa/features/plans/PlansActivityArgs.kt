/*
 * Holds the optional arguments for a plans screen and rebuilds them from a Bundle, with each field
 * falling back to its default when its key is absent. SwitchAdapter.hasBundleKey decides whether
 * planId counts as present, while the string keys and category use Bundle.containsKey. The
 * category value is read untyped and cast, so its class must be Parcelable or Serializable.
 */
package com.selnenia.alfa.features.plans

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import app.cue.SwitchAdapter
import java.io.Serializable

/**
 * The defaults of -1L and null mark an argument as not passed, so an empty bundle parses to the
 * same value as PlansActivityArgs().
 */
data class PlansActivityArgs(
    val planId: Long = -1L,
    val planTitle: String? = null,
    val planLink: String? = null,
    val lineType: String? = null,
    val category: PlansBundlesCategory? = null
) : NavArgs {

    override fun toString(): String =
        "PlansActivityArgs(planId=$planId, planTitle=$planTitle, planLink=$planLink, lineType=$lineType, category=$category)"

    object PlansActivityArgsParser {

        @JvmStatic
        fun parse(bundle: Bundle): PlansActivityArgs {
            return PlansActivityArgs(
                planId = when {
                    // Once the key counts as present, getLong returns 0L for a value that is not a
                    // Long, so such a bundle yields planId 0 rather than -1.
                    SwitchAdapter.hasBundleKey(bundle, "bundle", PlansActivityArgs::class.java, "planId") ->
                        bundle.getLong("planId")

                    else -> -1L
                },
                planTitle = when {
                    // A key that is present but holds null gives null, the same result as an
                    // absent key; a non-String value also reads as null.
                    bundle.containsKey("planTitle") -> bundle.getString("planTitle")
                    else -> null
                },
                planLink = when {
                    bundle.containsKey("planLink") -> bundle.getString("planLink")
                    else -> null
                },
                lineType = when {
                    bundle.containsKey("lineType") -> bundle.getString("lineType")
                    else -> null
                },
                category = when {
                    bundle.containsKey("category") -> when {
                        // The class check does not depend on the bundle, so it can only throw when
                        // a category key is actually present; an absent key skips it and yields
                        // null.
                        Parcelable::class.java.isAssignableFrom(PlansBundlesCategory::class.java) or
                                Serializable::class.java.isAssignableFrom(PlansBundlesCategory::class.java) ->
                            bundle.get("category") as PlansBundlesCategory?

                        else -> throw UnsupportedOperationException(
                            "${PlansBundlesCategory::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }

                    else -> null
                }
            )
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PlansActivityArgsParser.parse(bundle)
    }
}

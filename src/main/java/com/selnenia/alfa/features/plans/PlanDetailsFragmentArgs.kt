/*
 * Holds the plan details screen's arguments and reads them back from a Bundle. The factory
 * validates in a fixed order: first id, then title (present and non-null), then lineType (present,
 * may be null). The link is optional and becomes null when its key is absent. The Bundle key "id"
 * fills the planId property, and toString labels it "id" as well.
 */
package com.selnenia.alfa.features.plans

import android.os.Bundle
import androidx.navigation.NavArgs
import app.cue.SwitchAdapter

class PlanDetailsFragmentArgs(
    val title: String,
    val lineType: String?,
    val planId: Long,
    val link: String?
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlanDetailsFragmentArgs

        // All four fields must match; the primitive planId is compared first, before the string
        // fields.
        if (planId != other.planId) return false
        if (title != other.title) return false
        if (lineType != other.lineType) return false
        return link == other.link
    }

    override fun hashCode(): Int {
        // The hash is seeded from planId; a null lineType or link contributes 0 through Kotlin's
        // nullable hashCode.
        var result = planId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + lineType.hashCode()
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String {
        val str = StringBuilder()
            .append("PlanDetailsFragmentArgs(id=")
            .append("$planId")
            .append(", title=")
            .append(title)
            .append(", lineType=")
            .append(lineType)
            .append(", link=")
            .append(link)
            .append(")")
            .toString()
        return str
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlanDetailsFragmentArgs {
            return PlanDetailsFragmentArgsFactory.fromBundle(bundle)
        }
    }

    object PlanDetailsFragmentArgsFactory {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PlanDetailsFragmentArgs {
            if (!SwitchAdapter.hasBundleKey(bundle, "bundle", PlanDetailsFragmentArgs::class.java, "id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            // getLong would give 0 for a missing key, but the presence check above has already
            // thrown in that case.
            val id = bundle.getLong("id")
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("title")
            if (title == null) {
                throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("lineType")) {
                throw IllegalArgumentException("Required argument \"lineType\" is missing and does not have an android:defaultValue")
            }
            val lineType = bundle.getString("lineType")
            // The link is the only optional argument: a missing key gives null instead of an
            // exception.
            val link = if (bundle.containsKey("link")) {
                bundle.getString("link")
            } else {
                null
            }
            // The constructor takes title, lineType, planId and link in that order, so id goes
            // third, not first as in the Bundle checks.
            return PlanDetailsFragmentArgs(title, lineType, id, link)
        }
    }
}

/*
 * Carries the one required PlanMigrationDTO argument for a navigation destination and rebuilds it
 * from a Bundle. fromBundle hands the bundle to the nested parser, which refuses it in three
 * cases, in this order: when SwitchAdapter.hasBundleKey reports the key absent, when the DTO class
 * is neither Parcelable nor Serializable, and when the stored value is null.
 */
package com.selnenia.alfa.features.plans

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selnenia.alfa.data.api.dto.PlanMigrationDTO
import app.cue.SwitchAdapter
import java.io.Serializable

data class PlanMigrationDetailsArgs(val planMigration: PlanMigrationDTO) : NavArgs {

    override fun toString(): String {
        return "PlanMigrationDetailsFragmentArgs(planMigration=" + this.planMigration + ")"
    }

    object PlanMigrationDetailsArgsParser {
        @JvmStatic
        fun parse(bundle: Bundle): PlanMigrationDetailsArgs {
            // Presence is checked before the type test and the read, so an empty bundle fails with
            // the missing-argument message rather than a null-value one.
            if (!SwitchAdapter.hasBundleKey(
                    bundle,
                    "bundle",
                    PlanMigrationDetailsArgs::class.java,
                    "planMigration"
                )
            ) {
                throw IllegalArgumentException("Required argument \"planMigration\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(PlanMigrationDTO::class.java) &&
                !Serializable::class.java.isAssignableFrom(PlanMigrationDTO::class.java)
            ) {
                throw UnsupportedOperationException(
                    PlanMigrationDTO::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // Bundle.get is untyped, so the value is cast to a nullable DTO: a stored null
                // reaches the explicit check below, while a value of another type throws
                // ClassCastException here.
                val planMigration = bundle.get("planMigration") as PlanMigrationDTO?
                if (planMigration == null) {
                    throw IllegalArgumentException("Argument \"planMigration\" is marked as non-null but was passed a null value.")
                }
                return PlanMigrationDetailsArgs(planMigration)
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlanMigrationDetailsArgs {
            return PlanMigrationDetailsArgsParser.parse(bundle)
        }
    }
}

/*
 * Holds two required, non-null string arguments for a plans-bundles screen and rebuilds them from
 * a Bundle. For each field, a missing key throws one IllegalArgumentException and a null value
 * throws another. Fields are parsed in declaration order, so when both keys are missing,
 * planBundleType is the one reported.
 */
package com.selnenia.alfa.features.plans

import android.os.Bundle
import androidx.navigation.NavArgs
import app.cue.SwitchAdapter

data class PlansBundlesActivityArgs(
    val planBundleType: String,
    val option: String
) : NavArgs {

    override fun toString(): String =
        "PlansBundlesActivityArgs(planBundleType=$planBundleType, option=$option)"

    object PlansBundlesActivityArgsParser {

        @JvmStatic
        fun parse(bundle: Bundle): PlansBundlesActivityArgs {
            return PlansBundlesActivityArgs(
                planBundleType = when {
                    // Whether the key counts as present is left to SwitchAdapter.hasBundleKey;
                    // getString returns null for a non-String value, so a wrong type ends in the
                    // null-value error below.
                    SwitchAdapter.hasBundleKey(bundle, "bundle", PlansBundlesActivityArgs::class.java, "planBundleType") ->
                        bundle.getString("planBundleType")

                    else -> throw IllegalArgumentException(
                        "Required argument \"planBundleType\" is missing and does not have an android:defaultValue"
                    )
                } ?: throw IllegalArgumentException(
                    "Argument \"planBundleType\" is marked as non-null but was passed a null value."
                ),
                option = when {
                    // Unlike planBundleType, this key's presence is a plain containsKey check.
                    bundle.containsKey("option") -> bundle.getString("option")
                    else -> throw IllegalArgumentException(
                        "Required argument \"option\" is missing and does not have an android:defaultValue"
                    )
                } ?: throw IllegalArgumentException(
                    "Argument \"option\" is marked as non-null but was passed a null value."
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PlansBundlesActivityArgsParser.parse(bundle)
    }
}

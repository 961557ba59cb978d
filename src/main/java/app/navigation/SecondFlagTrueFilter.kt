/*
 * Passes flags only when tertiaryFlag is exactly true; false or null fail.
 */
package app.navigation

import app.model.FeatureFlags

object SecondFlagTrueFilter : (FeatureFlags) -> Boolean {

    override fun invoke(flags: FeatureFlags): Boolean {
        return flags.tertiaryFlag == true
    }
}

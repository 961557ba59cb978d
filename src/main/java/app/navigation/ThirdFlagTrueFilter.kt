/*
 * Passes flags only when quaternaryFlag is exactly true; false or null fail.
 */
package app.navigation

import app.model.FeatureFlags

object ThirdFlagTrueFilter : (FeatureFlags) -> Boolean {

    override fun invoke(flags: FeatureFlags): Boolean {
        return flags.quaternaryFlag == true
    }
}
